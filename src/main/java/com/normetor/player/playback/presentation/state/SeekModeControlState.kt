/*
 * Runs the seek-mode control state. On entry it records whether playback was running, pauses
 * unless playback has ended, turns off auto-hide, hides the control panels and shows a thumbnail
 * when supported. On leave it updates progress, seeks to the chosen position, resumes if needed
 * and shows the panels again. isPlayingBeforeSeek is the only state the two hooks share, so
 * enterControlState must run before leaveControlState for the resume decision to be right. With a
 * null player every player call is skipped, while the view updates still run.
 */
package com.normetor.player.playback.presentation.state

import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import com.normetor.player.playback.cast.presentation.CaaS
import com.normetor.player.playback.domain.delegate.UniContract
import com.normetor.player.playback.domain.delegate.UniContract.View.ViewType
import com.normetor.player.playback.domain.extension.getSeekIndex
import com.normetor.player.playback.presentation.delegate.PlaybackSeekDataProvider
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.manager.AutoHideControlPanelController
import com.normetor.player.playback.presentation.presenter.UniPlayerImpl
import com.normetor.player.playback.presentation.state.type.ViewControlStateType

internal class SeekModeControlState(
    private val view: UniContract.View,
    private val player: UniPlayerImpl?,
    private val autoHideControlPanelController: AutoHideControlPanelController,
) : BaseControlState() {

    private val controlStateType = ViewControlStateType.SEEK_MODE

    @VisibleForTesting
    internal var isPlayingBeforeSeek = false

    override fun enterControlState(position: Long) {
        // Read before the pause below, so it holds the playing state from before the seek.
        isPlayingBeforeSeek = player?.playWhenReady ?: false
        player?.onSeekingBegan()
        // An ended stream is not paused, but isPlayingBeforeSeek still records playWhenReady.
        if (player?.playbackState != PlaybackState.ENDED) {
            player?.pausePlayback()
        }
        view.showLoading(false)
        view.updateProgress(
            position,
            player?.bufferedPosition ?: 0, // just show buffer position
            player?.duration ?: 0,
            player?.isOnLiveEdge() ?: false
        )
        // Auto-hide stays off for the whole seek, so the panels cannot time out while the position
        // is being chosen.
        autoHideControlPanelController.enableAutoHideAction(
            enabled = false,
            isAutoHideControlPanelSupported = true
        )

        val listOfHideViewType = listOf(
            ViewType.TOP_CONTROL_PANEL,
            ViewType.MID_CONTROL_PANEL,
            ViewType.BOT_INFO_PANEL,
            ViewType.BOT_MENU_REGION,
        )
        listOfHideViewType.forEach { view.showViewByViewType(it, false) }
        // Thumbnail support is checked again here and in setThumbnailFrame, so that method can
        // also be called on its own.
        if (player?.isSupportThumbNailSeeking() == true) {
            view.setThumbnailStart(position)
            setThumbnailFrame(position)
        }
    }

    override fun leaveControlState(position: Long) {
        // The current casting status from CaaS is passed into the panel visibility update.
        autoHideControlPanelController.updateControlPanelVisibleDuration(false, CaaS.isCasting(), true)
        player?.let {
            it.stopUpdateProgressAction()
            // The view shows the target position before the seek is issued.
            view.updateProgress(position, it.bufferedPosition, it.duration, it.isOnLiveEdge())
            it.seekTo(position)
        }
        // Playback resumes only if it was running when seek mode was entered, even if the stream
        // had ended.
        if (isPlayingBeforeSeek) {
            player?.play()
        }
        val listOfHideViewType = listOf(
            ViewType.TOP_CONTROL_PANEL,
            ViewType.MID_CONTROL_PANEL,
            ViewType.BOT_INFO_PANEL,
            ViewType.BOT_MENU_REGION,
            )
        listOfHideViewType.forEach { view.showViewByViewType(it, true) }
        if (player?.isSupportThumbNailSeeking() == true) {
            view.setThumbnailEnd()
        }
    }

    fun setThumbnailFrame(position: Long) {
        if (player?.isSupportThumbNailSeeking() == true) {
            // Falls back to index 0 when seekDataProvider is null, but in that case getThumbnail
            // below is not called at all.
            val seekIndex = player.seekDataProvider?.getSeekIndex(position) ?: 0
            view.updateThumbnailPosition(position)
            // The bitmap arrives later through the callback and may be null; it is handed to the
            // view unchanged.
            player.seekDataProvider?.getThumbnail(seekIndex, object : PlaybackSeekDataProvider.ResultCallback {
                override fun onThumbnailLoaded(bitmap: Bitmap?, index: Int) {
                    view.updateThumbnailFrame(bitmap)
                }
            })
        }
    }

    override val viewControlState: ViewControlStateType get() = controlStateType
}
