/*
 * Defines the closed set of messages a player-control component can receive, each a ComponentEvent
 * subtype carrying only the values for one update or user action. Because the class is sealed, a
 * `when` over these events can be exhaustive without an else branch, so adding a subtype forces
 * every such `when` to handle it.
 */
package com.normetor.player.playback.presentation.stb.components.event

import android.view.View
import com.normetor.player.playback.presentation.entity.CenterButton
import com.normetor.player.playback.presentation.stb.ActionButton
import com.normetor.player.playback.presentation.stb.util.component.ComponentEvent
import com.normetor.player.playback.presentation.stb.viewModel.BasePlaybackViewModel

sealed class PlayerControlStateEvent : ComponentEvent() {

    /**
     * Carries the clicked View itself, so the data-class equality of this event depends on how
     * that View compares.
     */
    data class OnClick(val view: View) : PlayerControlStateEvent()

    data class UpdateContentLoaded(val contentLoaded: Boolean) : PlayerControlStateEvent()

    data class UpdateThemeColorStyle(val styleId: Int) : PlayerControlStateEvent()

    data class OnSeekToNewPosition(val progress: Long) : PlayerControlStateEvent()

    data class UpdateToLiveEnable(val enable: Boolean) : PlayerControlStateEvent()

    data class UpdateNextVideoEnable(val enable: Boolean) : PlayerControlStateEvent()

    data class UpdatePreviousVideoEnable(val enable: Boolean) : PlayerControlStateEvent()

    data class UpdatePlayPauseStatus(val stateState: CenterButton.State) : PlayerControlStateEvent()

    data class UpdateCurrentPosition(val pos: Long) : PlayerControlStateEvent()

    data class UpdateDuration(val duration: Long) : PlayerControlStateEvent()

    data class UpdateSeekBarVisible(val enable: Boolean) : PlayerControlStateEvent()

    data class UpdateViewListFocusable(val isFocusable: Boolean) : PlayerControlStateEvent()

    /**
     * The focus type and the preview-progress flag travel in one event, so a receiver gets both in
     * a single update.
     */
    data class UpdateFocusedViewType(val type: BasePlaybackViewModel.FocusedViewType, val showPreviewProgress: Boolean) : PlayerControlStateEvent()

    data class UpdateActionButtons(val actions: List<ActionButton>) : PlayerControlStateEvent()

    data class UpdateVersionButtonVisibleAndEnable(val enable: Boolean) : PlayerControlStateEvent()

    data class UpdatePreviewSeekBarStatus(val previewProgress: Long, val showPreviewProgress: Boolean) : PlayerControlStateEvent()

    /**
     * As a data object it has no payload, and every use refers to the same single instance.
     */
    data object SetUpNextFocusedDirection : PlayerControlStateEvent()

    /**
     * right picks the direction, and velocity is passed on as a plain Int with no range check
     * here.
     */
    data class HandleSeekBarOnLeftRightKeyDown(val right: Boolean, val velocity: Int) : PlayerControlStateEvent()

    data class UpdateMysteriousViewLeftAndRight(val left: Int): PlayerControlStateEvent()

    data class OnFocusChange(val type: BasePlaybackViewModel.FocusedViewType): PlayerControlStateEvent()

    /**
     * The animation flag is the only payload, and HidePanel below has the same shape.
     */
    data class ShowPanel(val animation: Boolean): PlayerControlStateEvent()

    data class HidePanel(val animation: Boolean): PlayerControlStateEvent()
}
