/*
 * Lambda-friendly callback that receives a UniContract.View.ViewType on each onClick.
 */
package com.normetor.player.playback.presentation.delegate

import com.normetor.player.playback.domain.delegate.UniContract

fun interface UserInterfaceButtonEventListener {

    fun onClick(viewType: UniContract.View.ViewType)
}
