/*
 * Read access to the current content and player: content info and qualities, play state, duration,
 * position, buffering, live-window flags and live offsets, tracks and speed. It also returns the
 * PaaSController used to issue commands. Content, qualities, the subtitle list and the selected
 * audio and subtitle tracks may be null, while the audio track list may not.
 */
package com.normetor.player.playback.domain.delegate

import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.entity.TrackInfo

interface UniProvider {

    /* Video */
    fun getContentInfo(): Content?
    fun getContentQualities(): List<Int>?

    /* Player */
    fun isPlaying(): Boolean
    /**
     * This is the only setter in the interface; every other member reads a value.
     */
    fun setAutoHideInterval(interval: Long)
    fun getDuration(): Long
    fun getPosition(): Long
    fun getPositionWithoutWindowStartTime(): Long
    fun getBuffering(): Long
    fun getIsCurrentWindowLive(): Boolean
    fun getIsCurrentWindowDynamic(): Boolean
    fun getPlaybackState(): PlaybackState
    fun getController(): PaaSController
    fun getMaxLiveOffsetMs(): Long
    fun getMinLiveOffsetMs(): Long
    fun getTargetLiveOffsetMs(): Long
    fun getCurrentLiveOffset(): Long
    fun getTotalBufferedDuration(): Long

    fun getPlaybackAudioTrackList(): List<String>
    fun getPlaybackSubtitleTrackList(): List<TrackInfo.Subtitle>?
    fun getPlaybackAudioTrack(): String?
    fun getPlaybackSubtitleTrack(): TrackInfo.Subtitle?
    fun getPlaybackSpeed(): Float
}
