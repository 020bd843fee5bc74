/*
 * Sets the controller state to the recommend-mode control state; unlike refreshControllerState, it
 * does not call updateData first.
 */
package com.normetor.player.playback.presentation.stb.viewModel

internal fun BasePlaybackViewModel.showRecommendModeState() {
    controllerState = recommendModeControlState
}
