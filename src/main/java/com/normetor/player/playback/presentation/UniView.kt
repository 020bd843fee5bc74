package com.normetor.player.playback.presentation

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.normetor.ottfs.player.BVPlayer
import com.normetor.player.playback.R
import com.normetor.player.playback.databinding.ViewBvPlayerServiceBinding
import com.normetor.player.playback.domain.delegate.DefaultPlayerCallback
import com.normetor.player.playback.domain.delegate.DialogEventListener
import com.normetor.player.playback.domain.delegate.UniContract
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.presentation.delegate.UserInterfaceButtonEventListener
import com.normetor.player.playback.presentation.entity.PanelType
import com.normetor.player.playback.presentation.entity.SettingOptionConfig
import com.normetor.player.playback.presentation.entity.UiConfig
import com.normetor.player.playback.presentation.entity.internal.PaaSHandleDialogEvent
import com.normetor.player.playback.presentation.manager.KeepScreenOnWrapper
import com.normetor.player.playback.presentation.manager.SettingItemHelper
import com.normetor.player.playback.presentation.panel.EmbeddedControlPanel
import com.normetor.player.playback.presentation.panel.PaaSBaseControlPanel
import com.normetor.player.playback.presentation.panel.StandaloneControlPanel
import com.normetor.player.playback.presentation.presenter.UniPlayerImpl
import com.normetor.player.playback.presentation.presenter.UniPresenterImpl

/**
 * The view a host puts in its layout: the video surface with a control panel over it. The host
 * sets up the panel, hands in the UniPlayer it built, and may add menu items and a dialog listener.
 */
class UniView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), UniContract.View, UniPresenterImpl.ControlPanelHost {

    private val binding = ViewBvPlayerServiceBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_bv_player_service, this, false).also { addView(it) }
    )
    private val presenter = UniPresenterImpl(this)
    private val settingItemHelper = SettingItemHelper()
    private var controlPanel: PaaSBaseControlPanel? = null
    private var player: UniPlayerImpl? = null
    private var modelCallback: DefaultPlayerCallback? = null
    private var dialogEventListener: DialogEventListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UniView)
        val disableControlPanel = typedArray.getBoolean(R.styleable.UniView_disableControlPanel, false)
        typedArray.recycle()
        if (!disableControlPanel) setupControlPanel(enable = true, panelType = PanelType.EMBEDDED, isLive = false)
    }

    /** The player this view shows, or null before setUnifiedPlayer. */
    val unifiedPlayer: UniPlayer?
        get() = player

    /**
     * Puts the panel of panelType over the video, or removes it (enable = false).
     */
    fun setupControlPanel(enable: Boolean, panelType: PanelType, isLive: Boolean) {
        binding.controlPanelContainer.removeAllViews()
        controlPanel = null
        if (!enable) return
        val panel = when (panelType) {
            PanelType.EMBEDDED -> EmbeddedControlPanel(context)
            PanelType.STANDALONE -> StandaloneControlPanel(context)
        }
        panel.setPresenter(presenter)
        binding.controlPanelContainer.addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        controlPanel = panel
        panel.changeControlPanel(isLive)
    }

    fun enablePlaybackControlsAuto(enable: Boolean) {
        controlPanel?.enablePlaybackControlsAuto(enable)
    }

    fun showPlaybackControls(visible: Boolean) {
        controlPanel?.showPlaybackControls(visible)
    }

    fun configureSettingOption(settingOptionConfig: SettingOptionConfig) {
        presenter.settingOptionConfig = settingOptionConfig
    }

    fun setUserInterfaceButtonEventListener(listener: UserInterfaceButtonEventListener?) {
        presenter.userInterfaceButtonEventListener = listener
    }

    /**
     * Attaches a player built with UniPlayer.Builder: its events now drive this view.
     */
    fun setUnifiedPlayer(uniPlayer: UniPlayer) {
        val impl = uniPlayer as UniPlayerImpl
        player = impl
        presenter.player = impl
        val callback = DefaultPlayerCallback(
            this, presenter, KeepScreenOnWrapper { keepScreenOn = it }, presenter.controlPanelVisibilityManager
        ).also { it.dialogEventListener = dialogEventListener }
        modelCallback = callback
        impl.modelCallback = callback
        impl.onBeganPlayerLoadedByView()
        setPlayer(impl.player, false)
    }

    fun setDialogEventListener(listener: DialogEventListener?) {
        dialogEventListener = listener
        presenter.dialogEventListener = listener
        modelCallback?.dialogEventListener = listener
    }

    fun setupTopMenuItems(menuItems: List<View>) {
        controlPanel?.setupTopOptionsMenu(menuItems)
        controlPanel?.layoutTopMenu()
    }

    fun setupBottomMenuItems(menuItems: List<View>) {
        controlPanel?.setupBottomOptionsMenu(menuItems)
        controlPanel?.layoutBottomMenu()
    }

    fun setupLandscapeFullScreenButton(enterIconId: Int, exitIconId: Int, onToggle: (Boolean) -> Unit) {
        controlPanel?.setupLandscapeFullScreenButton(enterIconId, exitIconId, onToggle)
    }

    fun showSettingDialog() = presenter.showSettingDialog()

    fun showInfoDialog() = presenter.showInfoDialog()

    fun toggleMute() {
        val current = player ?: return
        if (current.volume == 0f) current.unmute() else current.mute()
    }

    /**
     * What a dialog reports back: a chosen setting, a repeat switch, a PSE reload, or its dismissal.
     */
    internal fun handleDialogEvent(event: PaaSHandleDialogEvent) {
        val current = player ?: return
        when (event) {
            is PaaSHandleDialogEvent.OnSettingConfirm ->
                settingItemHelper.onSettingItemClick(presenter, current, event.data) { current.changeDefaultQualityToMediaConfig(it) }
            is PaaSHandleDialogEvent.OnRepeatEnabled -> current.enableRepeatMode(event.repeatEnabled)
            is PaaSHandleDialogEvent.OnPseReload -> current.changePlayback { current.selectedQuality = event.selectedQuality }
            is PaaSHandleDialogEvent.PlayDefaultQuality -> current.playDefaultQuality()
            is PaaSHandleDialogEvent.UpdateSettings -> Unit
            else -> presenter.onDialogDismissed()
        }
    }

    // UniContract.View

    override fun setPlayer(player: BVPlayer?, isPseEnabled: Boolean) = binding.playerView.setPlayer(player, isPseEnabled)

    override fun enableMenuItems(enable: Boolean) {
        controlPanel?.enableMenuItems(enable)
    }

    override fun updateUI(content: Content) {
        controlPanel?.updateUI(content)
    }

    override fun showLoading(visible: Boolean) {
        controlPanel?.showLoading(visible)
    }

    override fun initializeProgress() {
        controlPanel?.updateSeekbar(0L, 0L, 0L, false)
    }

    override fun updateProgress(position: Long, bufferedPosition: Long, duration: Long, isOnLiveEdge: Boolean) {
        controlPanel?.updateSeekbar(position, bufferedPosition, duration, isOnLiveEdge)
    }

    override fun showControlPanel(visible: Boolean) {
        controlPanel?.showControlPanel(visible)
    }

    override fun isControlPanelShowing(): Boolean = controlPanel?.isControlPanelShowing() == true

    override fun showViewByViewType(viewType: UniContract.View.ViewType, enable: Boolean) {
        controlPanel?.showViewByViewType(viewType, enable)
    }

    override fun changePlayButtonType(viewType: UniContract.View.ViewType) {
        controlPanel?.changePlayButtonType(viewType)
    }

    override fun setThumbnailStart(currentPos: Long) {
        controlPanel?.setThumbnailStart(currentPos)
    }

    override fun setThumbnailEnd() {
        controlPanel?.setThumbnailEnd()
    }

    override fun updateThumbnailFrame(bitmap: Bitmap?) {
        controlPanel?.updateThumbnailFrame(bitmap)
    }

    override fun updateThumbnailPosition(currentPos: Long) {
        controlPanel?.updateThumbnailPosition(currentPos)
    }

    override fun getDurationTimeString(millisSec: Long): String =
        controlPanel?.getDurationTimeString(millisSec) ?: ""

    // UniPresenterImpl.ControlPanelHost

    override fun changeControlPanel(isLive: Boolean, isDvr: Boolean) {
        controlPanel?.changeControlPanel(isLive)
        controlPanel?.changeSeekbarStyle(isLive, isDvr)
    }

    override fun updateMuteIcon(muted: Boolean) {
        controlPanel?.updateMuteIcon(muted)
    }

    override fun changeColorBy(uiConfig: UiConfig?) {
        controlPanel?.changeColorBy(uiConfig)
    }
}
