package com.normetor.player.playback.presentation.presenter

import android.app.Activity
import androidx.activity.ComponentActivity
import com.normetor.player.playback.R
import com.normetor.player.playback.domain.delegate.DialogEventListener
import com.normetor.player.playback.domain.delegate.UniContract
import com.normetor.player.playback.domain.delegate.UniContract.View.ViewType
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.domain.model.InfoDialogData
import com.normetor.player.playback.domain.model.PaaSDialogEvent
import com.normetor.player.playback.domain.model.PseConfirmDialogData
import com.normetor.player.playback.domain.model.SettingDialogData
import com.normetor.player.playback.presentation.delegate.UserInterfaceButtonEventListener
import com.normetor.player.playback.presentation.entity.MediaConfig
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.entity.SettingOptionConfig
import com.normetor.player.playback.presentation.entity.UiConfig
import com.normetor.player.playback.presentation.entity.internal.PaaSConfig
import com.normetor.player.playback.presentation.manager.AutoHideControlPanelController
import com.normetor.player.playback.presentation.manager.ControlPanelVisibilityManager
import com.normetor.player.playback.presentation.manager.ControlState
import com.normetor.player.playback.presentation.manager.ControlStateManager
import com.normetor.player.playback.presentation.state.type.PlayerControlStateType

/**
 * The presenter behind UniView: turns the control panel's clicks and scrubs into player calls and
 * the player's progress and states into what the panel shows.
 */
internal class UniPresenterImpl(private val view: UniContract.View) : UniContract.Presenter {

    private val autoHideControlPanelController = AutoHideControlPanelController(view)
    internal val controlPanelVisibilityManager = ControlPanelVisibilityManager(view)
    private val controlStateManager = ControlStateManager(view, this, autoHideControlPanelController)

    var player: UniPlayerImpl? = null
        set(value) {
            field = value
            controlStateManager.player = value
        }
    var dialogEventListener: DialogEventListener? = null
    var userInterfaceButtonEventListener: UserInterfaceButtonEventListener? = null
    var settingOptionConfig: SettingOptionConfig = SettingOptionConfig()

    /** Whether playback ran when the last dialog opened; playback resumes after it only then. */
    var isPlayingBeforeOpenDialog: Boolean? = null
        private set
    var playerControlState: PlayerControlStateType = PlayerControlStateType.INIT
        private set
    var isLiveContent: Boolean = false
        private set

    val contentInfo: Content?
        get() = player?.currentContent

    fun showLoading() = view.showLoading(true)

    fun showControlPanel(visible: Boolean) {
        view.showControlPanel(visible)
        controlStateManager.updateControlPanelVisibleDuration()
    }

    fun showMidControlPanel(visible: Boolean) = view.showViewByViewType(ViewType.MID_CONTROL_PANEL, visible)

    fun updateControlState(state: ControlState) = controlStateManager.updateControlState(state)

    fun isExpectedControlState(state: ControlState): Boolean = controlStateManager.isExpectedControlState(state)

    fun updatePlayerControlState(type: PlayerControlStateType) {
        playerControlState = type
        if (type == PlayerControlStateType.READY) {
            updatePlayButton()
            controlPanelVisibilityManager.setEachConfig(player)
        }
        view.enableMenuItems(type == PlayerControlStateType.READY)
    }

    fun changeControlPanelByStreamingType() {
        val isLive = player?.getIsCurrentWindowLive() == true
        (view as? ControlPanelHost)?.changeControlPanel(isLive, player?.isDvrLive() == true)
    }

    fun initLiveContentFlag() {
        isLiveContent = contentInfo is Content.Live
    }

    fun onRelease() {
        controlStateManager.clearControlStateHandler()
        autoHideControlPanelController.enableAutoHideAction(false, true)
    }

    fun onVolumeChanged() {
        (view as? ControlPanelHost)?.updateMuteIcon(player?.volume == 0f)
    }

    fun onPositionUpdate(position: Long) {
        player?.let {
            view.updateProgress(position, it.bufferedPosition, it.duration, it.isOnLiveEdge())
        }
        updatePlayButton()
    }

    /** Leaves the player screen, as the system back key would. */
    fun back() {
        when (val context = view.context) {
            is ComponentActivity -> context.onBackPressedDispatcher.onBackPressed()
            is Activity -> context.finish()
        }
    }

    fun setUiConfig(config: UiConfig?) {
        (view as? ControlPanelHost)?.changeColorBy(config)
    }

    fun isPlaying(): Boolean = player?.isPlaying() == true

    fun isPlaybackEndedWhenReady(): Boolean = player?.isPlaybackEndedWhenReady() == true

    fun sendPseConfirmEvent(isAuto: Boolean, targetQuality: Int, position: Long?) {
        dialogEventListener?.onShowDialog(
            PaaSDialogEvent.PseConfirmEvent(PseConfirmDialogData(isAuto, targetQuality, position, player?.getPSEMode()))
        )
    }

    /** Opens the settings dialog for the current player; playback pauses while it shows. */
    fun showSettingDialog() {
        val currentPlayer = player ?: return
        isPlayingBeforeOpenDialog = currentPlayer.isPlaying()
        currentPlayer.sendEnterSettingMenuLog()
        currentPlayer.pausePlayback()
        val pseModeTitle = view.context.getString(
            if (currentPlayer.getPSEMode() == MediaConfig.PSEMode.SAVING) R.string.pse_setting_saving_option
            else R.string.pse_setting_standard_option
        )
        dialogEventListener?.onShowDialog(
            PaaSDialogEvent.SettingDialogEvent(
                SettingDialogData.create(view.context, currentPlayer, PaaSConfig, null, settingOptionConfig, pseModeTitle)
            )
        )
    }

    fun showInfoDialog() {
        val currentPlayer = player ?: return
        isPlayingBeforeOpenDialog = currentPlayer.isPlaying()
        dialogEventListener?.onShowDialog(PaaSDialogEvent.InfoDialogEvent(InfoDialogData.create(currentPlayer)))
    }

    /** After a dialog closes: playback goes on if it ran when the dialog opened. */
    fun onDialogDismissed() {
        player?.sendExitSettingMenuLog()
        if (isPlayingBeforeOpenDialog == true && player?.playbackState != PlaybackState.ENDED) player?.playPlayback()
        isPlayingBeforeOpenDialog = null
    }

    private fun updatePlayButton() {
        val currentPlayer = player ?: return
        val type = when {
            currentPlayer.playbackState == PlaybackState.ENDED -> ViewType.REPLAY_BUTTON
            currentPlayer.isPlaying() -> ViewType.PAUSE_BUTTON
            else -> ViewType.PLAY_BUTTON
        }
        controlPanelVisibilityManager.changePlayButtonWithPanelConfig(type)
    }

    override fun onButtonClick(viewType: ViewType?) {
        viewType ?: return
        userInterfaceButtonEventListener?.onClick(viewType)
        val currentPlayer = player
        when (viewType) {
            ViewType.PLAY_BUTTON -> currentPlayer?.play()
            ViewType.PAUSE_BUTTON -> currentPlayer?.pause()
            ViewType.REPLAY_BUTTON -> currentPlayer?.replay()
            ViewType.REWIND_BUTTON, ViewType.KKS_ACTION_2_BUTTON -> currentPlayer?.rewind(SKIP_MS)
            ViewType.FAST_FORWARD_BUTTON, ViewType.KKS_ACTION_1_BUTTON -> currentPlayer?.forward(SKIP_MS)
            ViewType.PREVIOUS_BUTTON -> currentPlayer?.playPrevious()
            ViewType.NEXT_BUTTON -> currentPlayer?.playNext()
            ViewType.LIVE_BUTTON -> currentPlayer?.seek(Long.MAX_VALUE)
            ViewType.BACK_BUTTON -> back()
            ViewType.SETTING_BUTTON -> showSettingDialog()
            ViewType.CONTROL_PANEL, ViewType.MID_CONTROL_PANEL -> controlStateManager.onScreenTouch()
            else -> Unit
        }
        updatePlayButton()
    }

    override fun onScrubStart(position: Long) = controlStateManager.onScrubStart(position)

    override fun onScrubMove(position: Long) = controlStateManager.onScrubMove(position)

    override fun onScrubStop(position: Long) = controlStateManager.onScrubStop(position)

    /**
     * What the presenter asks of the view beyond UniContract.View (UniView forwards to its panel).
     */
    interface ControlPanelHost {
        fun changeControlPanel(isLive: Boolean, isDvr: Boolean)
        fun updateMuteIcon(muted: Boolean)
        fun changeColorBy(uiConfig: UiConfig?)
    }

    companion object {
        const val SKIP_MS = 10_000L
    }
}
