/*
 * Holds the player's current control state (init, normal, seek mode or error) and switches between
 * them. Every switch request goes through postUpdateViewControlState, which hands the change to
 * ControlStateHandler as an action. When that action runs, changeViewControlState leaves the old
 * state, enters the new one, remembers the old one for backToPreviousControlState and refreshes
 * the control panel's auto-hide timing through AutoHideControlPanelController. Touch and scrub
 * callbacks from the view are routed here and act according to the current state.
 */
package com.normetor.player.playback.presentation.manager

import com.normetor.player.playback.cast.presentation.CaaS
import com.normetor.player.playback.domain.delegate.UniContract
import com.normetor.player.playback.domain.manager.KKLog
import com.normetor.player.playback.presentation.presenter.UniPlayerImpl
import com.normetor.player.playback.presentation.presenter.UniPresenterImpl
import com.normetor.player.playback.presentation.state.BaseControlState
import com.normetor.player.playback.presentation.state.ErrorControlState
import com.normetor.player.playback.presentation.state.InitControlState
import com.normetor.player.playback.presentation.state.NormalControlState
import com.normetor.player.playback.presentation.state.SeekModeControlState
import com.normetor.player.playback.presentation.stb.controlstate.handler.ControlStateHandler

/**
 * The init, normal and error state objects are created once and reused; only the seek-mode state
 * is rebuilt, each time a player is assigned.
 */
internal class ControlStateManager(
    val view: UniContract.View,
    val presenter: UniPresenterImpl,
    private val autoHideControlPanelController: AutoHideControlPanelController
) {

    var player: UniPlayerImpl? = null
        set(newPlayer) {
            // Assigning a player, even null, builds a fresh SeekModeControlState bound to it;
            // until the first assignment seekModeControlState is uninitialized, so any path that
            // reads it (a SEEK_MODE request or onScrubStart) throws
            // UninitializedPropertyAccessException.
            this.seekModeControlState = SeekModeControlState(view, newPlayer, autoHideControlPanelController)
            field = newPlayer
        }

    private val initControlState = InitControlState()
    private val normalControlState = NormalControlState()
    private val errorControlState = ErrorControlState(view)
    private lateinit var seekModeControlState: SeekModeControlState

    private val controlStateHandler = ControlStateHandler()

    var viewControlState: BaseControlState = initControlState
        private set
    /**
     * Holds only one step of history, because each switch overwrites it with the state being left;
     * so from NORMAL to SEEK_MODE, going back gives NORMAL, and going back again gives SEEK_MODE.
     */
    private var previousControlState: BaseControlState = initControlState

    companion object {
        const val TAG: String = "ControlStateManager"
        fun log(log: String) {
            KKLog.v(TAG, log)
        }
    }

    /** 判斷當前 control state 是否為指定的 state **/
    fun isExpectedControlState(state: ControlState): Boolean {
        // Compares against the state objects held here; the when covers every ControlState, and
        // only the SEEK_MODE branch needs a player to have been assigned.
        return viewControlState == when (state) {
            ControlState.INIT -> initControlState
            ControlState.NORMAL -> normalControlState
            ControlState.SEEK_MODE -> seekModeControlState
            ControlState.ERROR -> errorControlState
        }
    }

    /** 切換到上一個 control state **/
    fun backToPreviousControlState() {
        // Long.MAX_VALUE is the delayTime that every request other than a scrub passes on to
        // leaveControlState and enterControlState.
        postUpdateViewControlState(previousControlState, Long.MAX_VALUE)
    }

    /** 重設為一般的 control state **/
    fun resetToNormalControlStateIfNeeded() {
        postUpdateViewControlState(normalControlState, Long.MAX_VALUE)
    }

    fun updateControlState(state: ControlState) {
        when (state) {
            ControlState.INIT -> {
                postUpdateViewControlState(initControlState, Long.MAX_VALUE)
            }

            ControlState.NORMAL -> {
                postUpdateViewControlState(normalControlState, Long.MAX_VALUE)
            }

            ControlState.SEEK_MODE -> {
                postUpdateViewControlState(seekModeControlState, Long.MAX_VALUE)
            }

            ControlState.ERROR -> {
                postUpdateViewControlState(errorControlState, Long.MAX_VALUE)
            }
        }
    }

    internal fun postUpdateViewControlState(newControlState: BaseControlState, delayTime: Long) {
        // The change is not applied here but handed to controlStateHandler as an action, so
        // viewControlState read right after this call may still be the old state.
        controlStateHandler.postAction { changeViewControlState(newControlState, delayTime) }
    }

    private fun changeViewControlState(newControlState: BaseControlState, delayTime: Long) {
        // A request for the state already current only logs, so the enter and leave hooks do not
        // run for it and previousControlState is kept.
        if (viewControlState == newControlState) {
            log("Original view control state is same as new control state ${viewControlState.getCurrentControlStateType()}.")
        } else {
            // The outgoing state is saved and left before the new one is entered, and the panel
            // timing is refreshed only after viewControlState points at the new state, because
            // updateControlPanelVisibleDuration branches on it.
            previousControlState = viewControlState
            previousControlState.leaveControlState(delayTime)
            viewControlState = newControlState
            viewControlState.enterControlState(delayTime)
            updateControlPanelVisibleDuration()
            log("viewControlState is going to: ${viewControlState.getCurrentControlStateType()}")
        }
    }

    fun clearControlStateHandler() {
        controlStateHandler.clear()
    }

    fun onScreenTouch() {
        when (viewControlState) {
            is NormalControlState -> {
                // A touch toggles the panel only in the normal state, then restarts the auto-hide
                // timing for the new visibility.
                view.showControlPanel(view.isControlPanelShowing().not())
                updateControlPanelVisibleDuration()
            }

            else -> Unit // no-op，因為會有其他 state 如：seek mode、error control state
        }
    }

    /** seekbar 開始拖曳時進入 seek mode **/
    fun onScrubStart(position: Long) {
        // The scrub position is passed where other requests pass Long.MAX_VALUE, so it reaches
        // both leaveControlState of the old state and enterControlState of the new one.
        postUpdateViewControlState(seekModeControlState, position)
    }

    /** Leaving seek mode at the scrub's end seeks to its position. */
    fun onScrubStop(position: Long) {
        postUpdateViewControlState(normalControlState, position)
    }

    /** 進入 seek mode 之後 seekbar 手指滑動的地方 **/
    fun onScrubMove(position: Long) {
        player?.let { currentPlayer ->
            val seekWhenMoving = viewControlState == seekModeControlState
            if (seekWhenMoving) {
                val duration = currentPlayer.duration

                view.updateProgress(
                    position,
                    currentPlayer.bufferedPosition,
                    duration,
                    currentPlayer.isOnLiveEdge()
                )
                seekModeControlState.setThumbnailFrame(position)
            }
        }
    }

    fun isAutoHideControlPanelSupported(): Boolean {
        return true
    }

    /**
     * Update the visibility of the control panel for the following scenarios:
     * 1. When the player enters the NormalControlState, refresh the duration of showing the control panel.
     * 2. In any other state except InitControlState, update it as not playing.
     */
    fun updateControlPanelVisibleDuration() {
        when (viewControlState) {
            // When the player enters the NormalControlState, refresh the duration of showing the control panel.
            is NormalControlState -> {
                autoHideControlPanelController.updateControlPanelVisibleDuration(
                    presenter.isPlaying(),
                    CaaS.isCasting(),
                    isAutoHideControlPanelSupported()
                )
            }

            // When the player has not yet entered the NormalControlState for the first time, do nothing.
            is InitControlState -> Unit

            // Other states are treated as not playing.
            else -> {
                autoHideControlPanelController.updateControlPanelVisibleDuration(
                    false,
                    CaaS.isCasting(),
                    isAutoHideControlPanelSupported()
                )
            }
        }
    }
}
