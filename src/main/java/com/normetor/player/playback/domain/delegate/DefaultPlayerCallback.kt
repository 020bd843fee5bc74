/*
 * Turns playback-model callbacks into presenter and view calls for loading indicators, the control
 * panel and its play/pause/replay button, progress, the screen-on flag and error dialogs. The
 * presenter holds two states that these callbacks drive: ControlState, which moves among INIT,
 * NORMAL and ERROR here, and PlayerControlStateType, which moves between INIT and READY.
 * onPlayerStateChanged advances both as the player reports IDLE, BUFFERING, READY or ENDED. The
 * error callbacks switch ControlState to ERROR and pass a dialog event to dialogEventListener, so
 * no dialog appears while that listener is unset.
 */
package com.normetor.player.playback.domain.delegate

import com.normetor.ottfs.player.BVPlayer
import com.normetor.ottfs.player.data.BVPlaybackState
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.domain.model.PaaSDialogEvent
import com.normetor.player.playback.domain.model.Playback
import com.normetor.player.playback.presentation.dialog.DialogEventWrapper
import com.normetor.player.playback.presentation.entity.UiConfig
import com.normetor.player.playback.presentation.error.UniErrorEvent
import com.normetor.player.playback.presentation.manager.ControlPanelVisibilityManager
import com.normetor.player.playback.presentation.manager.ControlState
import com.normetor.player.playback.presentation.manager.KeepScreenOnWrapper
import com.normetor.player.playback.presentation.manager.UIAutomationInfoHelper
import com.normetor.player.playback.presentation.presenter.UniPresenterImpl
import com.normetor.player.playback.presentation.state.type.PlayerControlStateType

internal class DefaultPlayerCallback(
    private val view: UniContract.View,
    private val presenter: UniPresenterImpl,
    private val keepScreenOnWrapper: KeepScreenOnWrapper?,
    private val controlPanelVisibilityManager: ControlPanelVisibilityManager
) : UniContract.ModelCallback {
    /**
     * Receives the dialog events built by the two error callbacks. While it is null, those
     * callbacks still move the control state to ERROR, so later errors are dropped and no dialog
     * is ever shown.
     */
    var dialogEventListener: DialogEventListener? = null


    override fun onNeedShowRecommendation() {
    }

    override fun onUseCaseComplete(config: UiConfig?) {
        presenter.setUiConfig(config)
        presenter.showMidControlPanel(true)
    }

    override fun onErrorIfNotHandledByClient(errorEvent: UniErrorEvent) {
        // This guard limits errors to one dialog. Once the state is ERROR, further errors are
        // ignored until something moves the state back, for example onNextLoading or
        // onPreviousLoading resetting it to INIT.
        if (presenter.isExpectedControlState(ControlState.ERROR)) {
            return
        }
        // The state is set before the listener is called, so an error raised while the dialog is
        // being shown hits the guard above.
        presenter.updateControlState(ControlState.ERROR)

        // Three quality-profile error types get their own dialog events by exact string match. Any
        // other errorType, including a different spelling of those three, falls back to a generic
        // ErrorDialogEvent wrapping the original event.
        val dialogEvent = when (errorEvent.errorType) {
            "SELECTED_QUALITY_PROFILE_TOO_LOW" ->
                PaaSDialogEvent.SelectedQualityTooLowEvent

            "SELECTED_QUALITY_PROFILE_TOO_HIGH" ->
                PaaSDialogEvent.SelectedQualityTooHighEvent

            "NO_SELECTED_QUALITY_PROFILE" ->
                PaaSDialogEvent.NoSelectedQualityEvent

            else ->
                PaaSDialogEvent.ErrorDialogEvent(errorEvent)
        }
        dialogEventListener?.onShowDialog(dialogEvent)
    }

    override fun onEventNotHandled(event: DialogEventWrapper) {
        // This is the same ERROR guard as in onErrorIfNotHandledByClient, so unhandled dialog
        // events and unhandled errors share a single dialog.
        if (presenter.isExpectedControlState(ControlState.ERROR)) {
            return
        }
        presenter.updateControlState(ControlState.ERROR)

        dialogEventListener?.onShowDialog(PaaSDialogEvent.CommonDialogEvent(event))
    }

    override fun onPlayerReleased() {
        // False goes into the same focus flag that onPlayerInitialized forwards.
        view.setPlayer(null, false)
    }

    /**
     * Shows loading while a use case starts.
     */
    override fun onStartUseCase() {
        presenter.showLoading()
        // Prevent users from clicking on the menu
        view.enableMenuItems(false)
    }

    /**
     * Designed for playback next.
     */
    override fun onNextLoading() {
        presenter.showLoading()
        // Resetting to INIT, even from ERROR, lets the next READY report promote the state to
        // NORMAL and reopens the error guards.
        presenter.updateControlState(ControlState.INIT)
    }

    override fun onRestartPlayback() {
        // Unlike next and previous loading, a restart leaves the control state as it is.
        presenter.showLoading()
    }

    /**
     * Designed for playback previous.
     */
    override fun onPreviousLoading() {
        presenter.showLoading()
        // This is the same reset as onNextLoading.
        presenter.updateControlState(ControlState.INIT)
    }

    override fun onPlaybackChange(playback: Playback) {
        // The playback argument is not read. The view is refreshed from the presenter's current
        // content, and nothing happens when that content is null.
        presenter.contentInfo
            ?.let { content ->
                presenter.initLiveContentFlag()
                view.updateUI(content)
            }
    }

    /* Internal */

    override fun onContentUpdate(content: Content) {
        view.updateUI(content)
    }

    override fun onRelease() {
        presenter.onRelease()
    }

    override fun onVolumeChanged() {
        presenter.onVolumeChanged()
    }

    override fun onShowLoading() {
        view.showLoading(true)
    }

    /* Player */

    override fun onPlayerInitialized(player: BVPlayer, initialFocus: Boolean) {
        view.setPlayer(player, initialFocus)
        view.initializeProgress()
        // The player control state starts at INIT, and the first READY or BUFFERING report moves
        // it to READY.
        presenter.updatePlayerControlState(PlayerControlStateType.INIT)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playBackState: BVPlaybackState) {
        // States other than the four handled below change no UI. They are still reported to the UI
        // automation helper after the when.
        when (playBackState) {
            BVPlaybackState.IDLE -> {
                presenter.updatePlayerControlState(PlayerControlStateType.INIT)
            }

            // ENDED shows the panel with a replay button and hides loading, but it does not touch
            // the screen-on flag.
            BVPlaybackState.ENDED -> {
                presenter.showControlPanel(true)

                controlPanelVisibilityManager.changePlayButtonWithPanelConfig(UniContract.View.ViewType.REPLAY_BUTTON)

                view.showLoading(false)
                presenter.updatePlayerControlState(PlayerControlStateType.READY)
            }

            BVPlaybackState.READY -> {
                // Only a READY report arriving in INIT promotes ControlState to NORMAL. A READY
                // report in ERROR leaves the state at ERROR.
                if (presenter.isExpectedControlState(ControlState.INIT)) {
                    presenter.updateControlState(ControlState.NORMAL)
                }
                presenter.updatePlayerControlState(PlayerControlStateType.READY)
                presenter.changeControlPanelByStreamingType()

                // A READY player is not necessarily playing. isPlaying chooses between the pause
                // button with the screen kept on and the paused or ended layouts.
                if (presenter.isPlaying()) {
                    controlPanelVisibilityManager.changePlayButtonWithPanelConfig(UniContract.View.ViewType.PAUSE_BUTTON)
                    keepScreenOnWrapper?.setEnabled(true)
                } else { // playback pause or ended
                    // This branch repeats the ENDED case's steps when the player reports READY but
                    // the presenter says playback has ended.
                    if (presenter.isPlaybackEndedWhenReady()) {
                        presenter.showControlPanel(true)
                        controlPanelVisibilityManager.changePlayButtonWithPanelConfig(UniContract.View.ViewType.REPLAY_BUTTON)

                        view.showLoading(false)
                        presenter.updatePlayerControlState(PlayerControlStateType.READY)
                    } else { // playback pause
                        presenter.showControlPanel(true)
                        controlPanelVisibilityManager.changePlayButtonWithPanelConfig(UniContract.View.ViewType.PLAY_BUTTON)
                        keepScreenOnWrapper?.setEnabled(false)
                    }
                }

                // Loading is hidden for every READY outcome, after the button has been chosen.
                view.showLoading(false)
            }

            BVPlaybackState.BUFFERING -> {
                view.showLoading(true)
                // Buffering moves PlayerControlStateType from INIT to READY as well, even though
                // loading is shown.
                presenter.updatePlayerControlState(PlayerControlStateType.READY)
            }

            else -> {}
        }

        /* for UI automation */
        UIAutomationInfoHelper.setPlayerState(view, playBackState)
    }

    override fun onProgressUpdatedToView(
        position: Long,
        bufferedPosition: Long,
        duration: Long,
        forceUseDuration: Boolean
    ) {
        view.updateProgress(position, bufferedPosition, duration, forceUseDuration)
    }

    override fun onPositionUpdate(position: Long) {
        presenter.onPositionUpdate(position)
    }

    override fun onStartCasting() {
        // Starting to cast leaves this screen through the presenter's back().
        presenter.back()
    }
}
