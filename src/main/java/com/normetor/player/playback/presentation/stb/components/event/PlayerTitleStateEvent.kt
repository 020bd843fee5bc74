/*
 * Events that update a player title panel: main title text, the time and channel subtitle lines,
 * showing or hiding with optional animation, and the animation setting. A when over this sealed
 * class can cover every case.
 */
package com.normetor.player.playback.presentation.stb.components.event

import com.normetor.player.playback.presentation.stb.util.component.ComponentEvent

sealed class PlayerTitleStateEvent : ComponentEvent() {
    data class UpdateMainTitle(val text: String) : PlayerTitleStateEvent()
    data class UpdateSubTitleTime(val text: String) : PlayerTitleStateEvent()
    data class UpdateSubTitleChannel(val text: String) : PlayerTitleStateEvent()
    data class ShowPanel(val animation: Boolean) : PlayerTitleStateEvent()
    data class HidePanel(val animation: Boolean) : PlayerTitleStateEvent()
    data class UpdateAnimationState(val animation: Boolean) : PlayerTitleStateEvent()
}
