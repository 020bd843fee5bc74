/*
 * Re-syncs the controller state from the current control state: recommend mode refreshes its data
 * with updateData(false), the panel-less state switches to the normal focused play/pause panel,
 * and any other state is left untouched.
 */
package com.normetor.player.playback.presentation.stb.viewModel

import com.normetor.player.playback.presentation.stb.controlstate.RecommendModeControlState
import com.normetor.player.playback.presentation.stb.controlstate.WithoutPanelControlState

internal fun BasePlaybackViewModel.refreshControllerState() {
    if (controlState is RecommendModeControlState) {
        recommendModeControlState.updateData(false)
    } else if (controlState is WithoutPanelControlState) {
        controllerState = normalFocusedPlayPausePanelControlState
    }
}
