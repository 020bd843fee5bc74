/*
 * Holds the TV controls' shared state. The three control-state objects are made once and reused,
 * and controlState starts on the no-panel one. Its setter is private, so every outside switch goes
 * through controllerState, which changes the state at once and posts the listener call through
 * controlStateHandler.
 */
package com.normetor.player.playback.presentation.stb.viewModel

import androidx.lifecycle.ViewModel
import com.normetor.player.playback.domain.manager.TimeFormatHelper
import com.normetor.player.playback.presentation.delegate.PlaybackSeekDataProvider
import com.normetor.player.playback.presentation.delegate.internal.ControlStateEventListener
import com.normetor.player.playback.presentation.stb.controlstate.NormalFocusedPlayPausePanelControlState
import com.normetor.player.playback.presentation.stb.controlstate.RecommendModeControlState
import com.normetor.player.playback.presentation.stb.controlstate.TvControlState
import com.normetor.player.playback.presentation.stb.controlstate.WithoutPanelControlState
import com.normetor.player.playback.presentation.stb.controlstate.handler.ControlStateHandler

/**
 * State shared by the TV player's components: the controller state, which view holds focus and
 * the seek data for thumbnails.
 */
abstract class BasePlaybackViewModel : ViewModel() {

    enum class FocusedViewType { None, Normal, PlayButton, SeekBar, MysteriousView, Recommendation }

    internal val normalFocusedPlayPausePanelControlState = NormalFocusedPlayPausePanelControlState()
    internal val recommendModeControlState = RecommendModeControlState()
    internal val withoutPanelControlState = WithoutPanelControlState()
    private val controlStateHandler = ControlStateHandler()

    var controlStateEventListener: ControlStateEventListener? = null

    /** The state in force. */
    var controlState: TvControlState = withoutPanelControlState
        private set

    /** Switching the controller: the new state is in force at once, the listener hears it in order. */
    var controllerState: TvControlState
        get() = controlState
        set(value) {
            controlState = value
            // The listener is read when the posted action runs, not when it is posted, so a
            // listener set in between still hears the change. The state type passed is the one
            // captured at the switch.
            controlStateHandler.postAction { controlStateEventListener?.onControlStateChanged(value.stateType) }
        }

    var focusedViewType = FocusedViewType.None

    internal val timeFormatHelper = TimeFormatHelper

    abstract val playbackSeekDataProvider: PlaybackSeekDataProvider?

    abstract val isSupportThumbnailSeeking: Boolean

    abstract fun getDuration(): Long

    override fun onCleared() {
        // Clearing the handler when the ViewModel is cleared ends its part in the posts made by
        // the controllerState setter.
        controlStateHandler.clear()
    }
}
