/*
 * Receives playback, video and analytics callbacks from the ExoPlayer library, logs them, and
 * forwards most of them to a list of BVPlayerEventListener objects. Library values are converted
 * with the to* extension functions before they are handed on. Every forwarding callback reads the
 * same listener list, which addListener grows without duplicates and clearListeners empties.
 * onTracksChanged also writes the selected audio language onto the owning BVPlayerImpl before it
 * forwards. Loading, repeat mode, shuffle, seek and timeline callbacks are only logged.
 */
package com.normetor.ottfs.player.listener

import com.normetor.ottfs.log.LogHolder
import com.normetor.ottfs.player.BVPlayerImpl
import com.normetor.ottfs.player.data.toBVDiscontinuityReason
import com.normetor.ottfs.player.data.toBVMediaLoadData
import com.normetor.ottfs.player.data.toBVPlaybackError
import com.normetor.ottfs.player.data.toBVPlaybackState
import com.google.android.exoplayer.ExoPlaybackException
import com.google.android.exoplayer.MediaItem
import com.google.android.exoplayer.PlaybackParameters
import com.google.android.exoplayer.Player
import com.google.android.exoplayer.Timeline
import com.google.android.exoplayer.analytics.AnalyticsListener
import com.google.android.exoplayer.source.LoadEventInfo
import com.google.android.exoplayer.source.MediaLoadData
import com.google.android.exoplayer.source.TrackGroupArray
import com.google.android.exoplayer.trackselection.ExoTrackSelection
import com.google.android.exoplayer.trackselection.TrackSelectionArray
import com.google.android.exoplayer.video.VideoListener
import java.io.IOException

/**
 * One instance implements all three listener interfaces, so the same object can be registered for
 * each kind of event; the player reference is used only to store the current audio language.
 */
internal class PlayerEventDispatcher(private val player: BVPlayerImpl) : Player.EventListener,
    VideoListener, AnalyticsListener {

    /**
     * Listeners are notified in the order they were added, because each callback walks this list
     * with forEach.
     */
    private val listeners = ArrayList<BVPlayerEventListener>()
    fun clearListeners() {
        listeners.clear()
    }

    /**
     * contains uses equals, so adding a listener that is already present leaves the list
     * unchanged.
     */
    fun addListener(listener: BVPlayerEventListener) {
        if (!listeners.contains(listener))
            listeners.add(listener)
    }

    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        LogHolder.debug(
            tag,
            "onBandwidthEstimate totalLoadTimeMs: $totalLoadTimeMs, totalBytesLoaded: $totalBytesLoaded, bitrateEstimate: $bitrateEstimate"
        )
        listeners.forEach {
            it.onBandwidthEstimate(totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
        }
    }

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        LogHolder.debug(tag, "onDownstreamFormatChanged")
        listeners.forEach {
            it.onDownstreamFormatChanged(mediaLoadData.toBVMediaLoadData())
        }
    }

    /**
     * Only the fact that a load failed reaches listeners; the load info, media data, exception and
     * cancel flag are not passed on.
     */
    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        LogHolder.warning(tag, "onLoadError")
        listeners.forEach {
            it.onLoadError()
        }
    }

    /**
     * Of the load details, only the URI is forwarded.
     */
    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        LogHolder.debug(tag, "onLoadStarted")
        listeners.forEach {
            it.onLoadStarted(loadEventInfo.uri)
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        LogHolder.debug(tag, "onLoadingChanged isLoading:$isLoading")
    }

    /**
     * Only transitions caused by repeat are forwarded; transitions with any other reason reach no
     * listener. A null mediaItem is passed through as is.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super<Player.EventListener>.onMediaItemTransition(mediaItem, reason)
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            listeners.forEach {
                it.onMediaItemRepeated(mediaItem)
            }
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        LogHolder.debug(tag, "onPositionDiscontinuity")
    }

    /**
     * Listeners are notified from this analytics overload, not from the single-argument
     * Player.EventListener overload above.
     */
    override fun onPlaybackParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackParameters: PlaybackParameters
    ) {
        super<Player.EventListener>.onPlaybackParametersChanged(playbackParameters)
        LogHolder.debug(tag, "onPlaybackParametersChanged: $playbackParameters")
        listeners.forEach {
            it.onPlaybackParametersChanged(playbackParameters)
        }
    }

    /**
     * toBVPlaybackError is called once for the log message and again inside the loop for each
     * listener.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        LogHolder.error(tag, "onPlayerError error ${error.toBVPlaybackError()}", error)
        listeners.forEach {
            it.onPlayerError(error.toBVPlaybackError())
        }
    }

    /**
     * The raw integer state is mapped with toBVPlaybackState separately for each listener.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
        LogHolder.debug(tag, "onPlayerStateChanged playWhenReady: $playWhenReady, state: $state")
        listeners.forEach {
            it.onPlayerStateChanged(playWhenReady, state.toBVPlaybackState())
        }
    }

    /**
     * The integer reason is mapped with toBVDiscontinuityReason before it is forwarded.
     */
    override fun onPositionDiscontinuity(reason: Int) {
        LogHolder.debug(tag, "onPositionDiscontinuity reason: $reason")
        listeners.forEach {
            it.onPositionDiscontinuity(reason.toBVDiscontinuityReason())
        }
    }

    override fun onRenderedFirstFrame() {
        LogHolder.debug(tag, "onRenderedFirstFrame")
        listeners.forEach {
            it.onRenderedFirstFrame()
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        LogHolder.debug(tag, "onRepeatModeChanged repeatMode: $repeatMode")
    }

    override fun onSeekProcessed() {
        LogHolder.debug(tag, "onSeekProcessed")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        LogHolder.debug(tag, "onShuffleModeEnabledChanged shuffleModeEnabled: $shuffleModeEnabled")
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        LogHolder.debug(tag, "onTimelineChanged")
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
        LogHolder.debug(tag, "onTracksChanged")
        // Remember the language of the selected audio track on the player.
        trackSelections.takeIf { it.length > 0 }?.also { trackSelectionArray ->
            for (i in 0 until trackSelectionArray.length) {
                // Entries that are not an ExoTrackSelection, including null slots, become null, so
                // their MIME type and language are null and they are skipped below.
                val segment =
                    if (trackSelectionArray.get(i) is ExoTrackSelection) trackSelectionArray.get(i) as ExoTrackSelection? else null
                val sampleMimeType = segment?.selectedFormat?.sampleMimeType
                val language = segment?.selectedFormat?.language
                LogHolder.warning(tag, "sampleMimeType:$sampleMimeType")
                if (sampleMimeType != null) {
                    // This is a substring match on the MIME type, so for example "audio/mp4a-latm"
                    // counts as audio. When several audio selections exist, the last one in array
                    // order sets the value, and a null language is stored as null.
                    if(sampleMimeType.contains("audio")) {
                        player.currentAudioTrack = language
                        LogHolder.debug(tag, "current audioTrack:${player.currentAudioTrack}")
                    }
                }
            }
        }

        // Unlike the other callbacks, this one hands listeners the library's own track arrays
        // unconverted, after currentAudioTrack has already been updated.
        listeners.forEach {
            it.onTracksChanged(trackGroups, trackSelections)
        }
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        LogHolder.debug(
            tag,
            "onVideoSizeChanged width: $width, height: $height, unappliedRotationDegrees: $unappliedRotationDegrees, pixelWidthHeightRatio: $pixelWidthHeightRatio"
        )
        listeners.forEach {
            it.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
        }
    }

    /**
     * The library EventTime is passed to listeners unchanged.
     */
    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
        super.onVolumeChanged(eventTime, volume)
        listeners.forEach {
            it.onVolumeChanged(eventTime, volume)
        }
    }

    companion object {
        /**
         * This single tag is used for every log call in the class.
         */
        private const val tag = "a"
    }
}
