/*
 * Lambda-friendly callback handed the new StateType on each onControlStateChanged call.
 */
package com.normetor.player.playback.presentation.delegate.internal

import com.normetor.player.playback.presentation.stb.StateType

fun interface ControlStateEventListener {

    fun onControlStateChanged(newState: StateType)
}
