package com.normetor.player.playback.presentation.stb.controlstate

import com.normetor.player.playback.presentation.stb.StateType

/**
 * The recommendation panel is up; updateData records whether its panel is expanded.
 */
class RecommendModeControlState : TvControlState(StateType.RECOMMEND) {
    var isExpanded = false
        private set

    fun updateData(expanded: Boolean) {
        isExpanded = expanded
    }
}
