package com.normetor.player.playback.presentation.stb

/**
 * newState is an integer panel state; its values are not defined in this interface.
 */
interface RecommendationEventListener {
    fun onRecommendationPanelStateChanged(newState: Int)
}
