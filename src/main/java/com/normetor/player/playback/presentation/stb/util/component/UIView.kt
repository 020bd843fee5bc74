/*
 * Base for a view over a ViewGroup that subclasses show and hide.
 */
package com.normetor.player.playback.presentation.stb.util.component

import android.view.ViewGroup

abstract class UIView<T>(val container: ViewGroup) {

    abstract val containerId: Int

    abstract fun show()

    abstract fun hide()
}
