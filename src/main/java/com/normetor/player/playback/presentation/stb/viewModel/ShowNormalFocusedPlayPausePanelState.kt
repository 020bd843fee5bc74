/*
 * Sets the controller state to the normal focused play/pause panel state, whatever the current
 * state is.
 */
package com.normetor.player.playback.presentation.stb.viewModel

internal fun BasePlaybackViewModel.showNormalFocusedPlayPausePanelState() {
    controllerState = normalFocusedPlayPausePanelControlState
}
