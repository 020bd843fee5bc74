package com.normetor.player.playback.presentation.panel

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.normetor.player.common.data.extension.showOrInvisible
import com.normetor.player.playback.R
import com.normetor.player.playback.cast.presentation.CaaS
import com.normetor.player.playback.databinding.ViewEmbeddedControlPanelBinding
import com.normetor.player.playback.domain.delegate.UniContract.View.ViewType
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.presentation.manager.ThumbnailViewManager

/**
 * The control panel laid over the video inside the host's own screen (PanelType.EMBEDDED): title
 * and menu on top, transport buttons in the middle, seek bar and menu at the bottom, and a casting
 * overlay while a cast session runs.
 */
class EmbeddedControlPanel : PaaSBaseControlPanel {
    private val binding = ViewEmbeddedControlPanelBinding.inflate(LayoutInflater.from(context), this)

    init {
        initView()
    }

    private val thumbnailManager = ThumbnailViewManager(this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun initViewMap() {
        with(viewMap) {
            put(ViewType.CONTROL_PANEL.ordinal, binding.controlPanel.rootLayout)
            put(ViewType.TOP_CONTROL_PANEL.ordinal, binding.controlPanel.topControlPanel)
            put(ViewType.MID_CONTROL_PANEL.ordinal, binding.controlPanel.midControlPanel)
            put(ViewType.BOT_INFO_PANEL.ordinal, binding.controlPanel.bottomControlPanel)
            put(ViewType.BOT_MENU_REGION.ordinal, binding.controlPanel.bottomMenuRegion)
            put(ViewType.BOTTOM_CONTROLLER_BAR.ordinal, binding.controlPanel.bottomControllerBar)
            put(ViewType.PLAY_BUTTON.ordinal, binding.controlPanel.playButton)
            put(ViewType.PAUSE_BUTTON.ordinal, binding.controlPanel.pauseButton)
            put(ViewType.REPLAY_BUTTON.ordinal, binding.controlPanel.replayButton)
            put(ViewType.LOADING_BAR.ordinal, binding.loadingBar)
            put(ViewType.KKS_ACTION_2_BUTTON.ordinal, binding.controlPanel.rewindButton)
            put(ViewType.KKS_ACTION_1_BUTTON.ordinal, binding.controlPanel.fastForwardButton)
            put(ViewType.BACK_BUTTON.ordinal, binding.controlPanel.backButton)
            put(ViewType.LIVE_BUTTON.ordinal, binding.controlPanel.liveButton)
            put(ViewType.PROGRESS_BAR.ordinal, binding.controlPanel.progressBar)
            put(ViewType.STOP_CAST_BUTTON.ordinal, binding.castingView.castBackButton)
        }
        with(binding.controlPanel) {
            listOf(rootLayout, midControlPanel, playButton, pauseButton, replayButton, rewindButton,
                fastForwardButton, liveButton, backButton).forEach { it.setOnClickListener(this@EmbeddedControlPanel) }
            progressBar.addListener(this@EmbeddedControlPanel)
        }
        binding.castingView.castBackButton.setOnClickListener(this)
    }

    override fun changeControlPanel(isLive: Boolean) {
        layoutTopMenu()
        layoutBottomMenu()
        binding.controlPanel.liveButton.visibility = if (isLive) View.VISIBLE else View.GONE
        binding.controlPanel.vodBottomMenu.visibility = if (isLive) View.GONE else View.VISIBLE
        binding.controlPanel.rewindButton.showOrInvisible(!isLive)
        binding.controlPanel.fastForwardButton.showOrInvisible(!isLive)
    }

    override fun changeSeekbarStyle(isLive: Boolean, isDVR: Boolean) {
        val enable = !isLive || isDVR
        binding.controlPanel.progressBar.visibility = if (enable) View.VISIBLE else View.GONE
        binding.controlPanel.progressBar.isEnabled = enable
    }

    override fun showCastView(showed: Boolean) {
        binding.castingView.root.visibility = if (showed) View.VISIBLE else View.GONE
        CaaS.getReceiverName()?.let {
            binding.castingView.tvCastTitle.text = resources.getString(R.string.casting_on_name, it)
        }
    }

    override fun changePlayButtonType(viewType: ViewType) {
        binding.controlPanel.run {
            playButton.showOrInvisible(false)
            pauseButton.showOrInvisible(false)
            replayButton.showOrInvisible(false)
        }
        getViewByType(viewType)?.let {
            it.isClickable = true
            it.showOrInvisible(true)
        }
    }

    override fun setThumbnailStart(currentPos: Long) = thumbnailManager.onStart(currentPos)

    override fun setThumbnailEnd() = thumbnailManager.onEnd()

    override fun updateThumbnailFrame(bitmap: Bitmap?) = thumbnailManager.updateFrame(bitmap)

    override fun updateThumbnailPosition(currentPos: Long) = thumbnailManager.updatePosition(currentPos)

    override fun showLoading(visible: Boolean) {
        binding.loadingBar.showOrInvisible(visible)
        binding.controlPanel.mainButtonLayout.showOrInvisible(!visible)
    }

    override fun updateDuration(duration: Long) {
        binding.controlPanel.progressBar.setDuration(duration)
    }

    override fun updateSeekbar(contentPos: Long, bufferedPos: Long, contentDuration: Long, isOnLiveEdge: Boolean) {
        with(binding.controlPanel) {
            progressBar.setPosition(contentPos)
            progressBar.setBufferedPosition(bufferedPos)
            progressBar.setDuration(contentDuration)
            mezzaninePosition.text = getDurationTimeString(contentPos)
            mezzanineDuration.text = getDurationTimeString(contentDuration)
            livePosition.text = getDurationTimeString(contentDuration - contentPos)
            liveButton.setImageResource(if (isOnLiveEdge) R.drawable.ic_live_on else R.drawable.ic_live_off)
        }
        setKksPrimaryEnabled(contentPos < contentDuration - OFFSET_TIME)
        setKksSecondaryEnabled(contentPos > 0)
    }

    override fun updateUI(content: Content) {
        binding.controlPanel.titleText.text = content.title
        setTagToAdjustVisibility(content)
    }
}
