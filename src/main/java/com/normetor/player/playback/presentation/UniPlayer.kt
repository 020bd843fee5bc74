/*
 * Defines the player's public contract and how to obtain one: the Builder collects a context, a
 * player config and an optional analytics config, then hands construction to InjectorUtil. The
 * interface exposes read-only state for tracks, subtitles, qualities, speed, position and live
 * offsets, alongside loading, transport, seeking, listener registration, volume and thumbnail
 * operations.
 */
package com.normetor.player.playback.presentation

import android.content.Context
import android.graphics.Bitmap
import com.normetor.player.analytics.presentation.main.AnalyticsConfig
import com.normetor.player.playback.cast.presentation.callback.CastEventListener
import com.normetor.player.playback.di.InjectorUtil
import com.normetor.player.playback.presentation.delegate.PlaybackSeekDataProvider
import com.normetor.player.playback.presentation.delegate.StateEventListener
import com.normetor.player.playback.presentation.entity.AudioTrack
import com.normetor.player.playback.presentation.entity.MediaConfig
import com.normetor.player.playback.presentation.entity.OfflineMediaConfig
import com.normetor.player.playback.presentation.entity.PlayerConfig
import com.normetor.player.playback.presentation.entity.PlayerOptions
import com.normetor.player.playback.presentation.entity.Quality
import com.normetor.player.playback.presentation.entity.Subtitle
import com.normetor.player.playback.presentation.entity.UiConfig
import com.normetor.player.playback.presentation.error.ErrorEventCallback
import com.google.android.exoplayer.Timeline

interface UniPlayer {
    class Builder(private val context: Context, private val playerConfig: PlayerConfig) {
        private var analyticsConfig: AnalyticsConfig? = null

        /**
         * Returns the same builder so calls can chain; calling it again replaces the stored
         * config.
         */
        fun setAnalyticsConfig(analyticsConfig: AnalyticsConfig): Builder {
            this.analyticsConfig = analyticsConfig
            return this
        }

        /**
         * Passes null for analytics when none was set, plus an environment settings data store
         * built from the same context; the builder itself creates no player.
         */
        fun build(): UniPlayer {
            return InjectorUtil.provideUniPlayer(
                context,
                playerConfig,
                analyticsConfig,
                InjectorUtil.provideEnvironmentSettingsDataStore(context)
            )
        }
    }

    val currentWindow: Timeline.Window?
    val currentAudioTrack: AudioTrack?
    val audioTracks: List<AudioTrack>
    val duration: Long
    val currentSubtitle: Subtitle?
    val subtitles: List<Subtitle>
    fun setSubtitle(subtitle: Subtitle)
    val currentQuality: Quality?
    val qualities: List<Quality>
    val currentMediaConfig: MediaConfig?
    val currentPlaybackSpeed: Float
    fun getIsCurrentWindowDynamic(): Boolean
    val currentLiveOffset: Long
    val targetLiveOffsetMs: Long
    val minLiveOffsetMs: Long
    val maxLiveOffsetMs: Long
    fun isOnLiveEdge(): Boolean

    fun load(mediaConfig: MediaConfig)
    fun load(offlineMediaConfig: OfflineMediaConfig)
    fun play()
    fun pause()
    fun stop()
    fun release()
    /**
     * State and error listeners are added, while the cast listener goes through a set method.
     */
    fun addStateEventListener(stateEventListener: StateEventListener)
    fun addErrorEventListener(errorEventCallback: ErrorEventCallback)
    fun setCastEventListener(castEventListener: CastEventListener)
    fun replay()
    fun start()
    fun seek(milliseconds: Long)
    val position: Long
    val bufferedPosition: Long
    fun setPlayerOptions(playerOptions: PlayerOptions)
    fun setUiConfig(uiConfig: UiConfig)
    fun isStalled(): Boolean
    /**
     * Takes a nullable height instead of a Quality object and reports a Boolean, as
     * setPlaybackSpeed also does.
     */
    fun setQuality(height: Int?): Boolean
    fun setAudioTrack(audioTrack: AudioTrack)

    /**
     * @param milliseconds Amount of time to rewind.
     */
    fun rewind(milliseconds: Long)

    /**
     * @param milliseconds Amount of time to forward.
     */
    fun forward(milliseconds: Long)
    fun isPlaying(): Boolean
    fun isPaused(): Boolean
    fun enableRepeatMode(repeatModeEnabled: Boolean)
    fun mute()
    fun unmute()
    val volume: Float
    fun setVolume(volume: Float)
    fun setPlaybackSpeed(speed: Float): Boolean
    fun playPrevious()
    fun playNext()
    /**
     * Being suspend, this can only be called from a coroutine or another suspend function; it may
     * return null.
     */
    suspend fun getThumbnail(positionMs: Long): Bitmap?
    fun isSupportThumbNailSeeking(): Boolean
    /**
     * Declared var, so callers can swap the provider or clear it with null.
     */
    var seekDataProvider: PlaybackSeekDataProvider?
}
