/*
 * Declares the player contract: setup through one of two init overloads, source loading with
 * prepareSrc, transport controls, pre-caching, size caps, and track, speed and volume settings. It
 * also offers read-only queries of state, position, buffering, timeline, DASH manifest and live
 * offsets. ExoPlayer types such as Timeline, MetadataOutput, TrackGroupArray and DashManifest
 * appear directly in the signatures, so callers depend on that library too.
 */
package com.normetor.ottfs.player

import android.content.Context
import android.view.Surface
import com.normetor.ottfs.player.data.BVPlaybackState
import com.normetor.ottfs.player.data.BVPlayerConfig
import com.normetor.ottfs.player.data.BVPlayerSource
import com.normetor.ottfs.player.listener.BVPlayerEventListener
import com.google.android.exoplayer.Timeline
import com.google.android.exoplayer.metadata.MetadataOutput
import com.google.android.exoplayer.source.TrackGroupArray
import com.google.android.exoplayer.source.dash.manifest.DashManifest

interface BVPlayer {
    /**
     * The default getter returns a fixed string, and HttpClientProvider.getUserAgent hardcodes the
     * same value on its own, so both must change together.
     */
    val exoplayerVersion: String
        get() = "2.13.0"

    fun init(context: Context, playerConfig: BVPlayerConfig)

    /**
     * Unlike the config overload, this one takes a nullable start position, playWhenReady, the
     * parameters and the listener as separate arguments.
     */
    fun init(context: Context, startPosition: Long?, playWhenReady: Boolean,
             playerParameters: BVPlayerParameters, eventListener: BVPlayerEventListener)

    fun prepareSrc(context: Context, playerSource: BVPlayerSource)

    var playerParameters: BVPlayerParameters?

    var volume: Float

    fun play()
    fun pause()
    fun seekToDefaultPosition()
    fun seekTo(positionMs: Long)
    fun stop(reset: Boolean)
    fun release()

    fun setVideoSurface(surface: Surface?)

    fun preCache(context: Context, url: String)
    fun cancelPreCache()
    fun cancelPreCacheAndPlay()

    fun setMaxVideoWidth(maxVideoWidth: Int)
    fun setMaxVideoHeight(maxVideoHeight: Int)

    fun addMetadataOutput(metaOutput: MetadataOutput)

    fun setEventListener(eventListener: BVPlayerEventListener)

    val playbackState: BVPlaybackState
    val isPlaying: Boolean
    val currentPosition: Long
    val bufferedPosition: Long
    val totalBufferedDuration: Long
    /**
     * Both return nullable values, so callers must handle null.
     */
    fun getCurrentPeriod(period: Timeline.Period): Timeline.Period?
    fun getCurrentWindow(window: Timeline.Window): Timeline.Window?
    val duration: Long

    var speed: Float
    var currentAudioTrack: String?
    var currentSubtitle: String?
    fun setAudioTrack(language: String?)

    fun removeMetadataOutput(metaOutput: MetadataOutput)
    fun enableRepeatMode(enabled: Boolean)

    val currentManifest: DashManifest?

    val currentTrackGroups: TrackGroupArray?
    val targetLiveOffsetMs: Long
    /**
     * These are Long values, and BVPlayerParameters defaults the matching settings to
     * C.TIME_UNSET.
     */
    val maxLiveOffsetMs: Long
    val minLiveOffsetMs: Long
    val currentLiveOffset: Long
    val isCurrentWindowDynamic: Boolean
    val isCurrentWindowLive: Boolean

    companion object {

    }
}
