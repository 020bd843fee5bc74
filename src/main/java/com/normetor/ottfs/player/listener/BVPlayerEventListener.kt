/*
 * Declares the events BVPlayer passes on. It uses BV types for state, errors, load data and
 * discontinuity reasons, and ExoPlayer types elsewhere. Every method has an empty body, so an
 * implementation overrides only the events it wants and the rest are ignored.
 */
package com.normetor.ottfs.player.listener

import android.net.Uri
import com.normetor.ottfs.player.data.BVDiscontinuityReason
import com.normetor.ottfs.player.data.BVMediaLoadData
import com.normetor.ottfs.player.data.BVPlaybackError
import com.normetor.ottfs.player.data.BVPlaybackState
import com.google.android.exoplayer.MediaItem
import com.google.android.exoplayer.PlaybackParameters
import com.google.android.exoplayer.analytics.AnalyticsListener
import com.google.android.exoplayer.source.TrackGroupArray
import com.google.android.exoplayer.trackselection.TrackSelectionArray

/**
 * Player events handed on by BVPlayer; every callback is optional.
 */
interface BVPlayerEventListener {
    /**
     * playbackState is one of the four BVPlaybackState values; any code the mapping does not know
     * arrives as IDLE.
     */
    fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: BVPlaybackState) {}
    fun onPlayerError(error: BVPlaybackError) {}
    fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
    fun onMediaItemRepeated(item: MediaItem?) {}
    fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {}
    fun onVideoSizeChanged(width: Int, height: Int, rotationDegrees: Int, pixelWidthHeightRatio: Float) {}
    fun onBandwidthEstimate(totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {}
    fun onDownstreamFormatChanged(mediaLoadData: BVMediaLoadData) {}
    fun onLoadStarted(uri: Uri) {}
    /**
     * Carries no details about the failed load.
     */
    fun onLoadError() {}
    fun onPositionDiscontinuity(reason: BVDiscontinuityReason) {}
    fun onRenderedFirstFrame() {}
}

