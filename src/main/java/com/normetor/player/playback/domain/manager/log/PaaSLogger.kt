/*
 * The player calls these hooks as things happen, and PaaSLogger decides which ones reach
 * eventHandler and which only go to the debug log. Two flags hold the per-session state.
 * playbackBegan lets one began event through until the next init or reset. playbackStarted makes
 * start and stop alternate, so repeated starts or stray stops send nothing. onPlaybackInit must
 * run first in each session, because it puts a fresh session id and cleared flags in place.
 * onContentUpdate supplies the content through the handler's shared common properties.
 */
package com.normetor.player.playback.domain.manager.log

import com.google.android.exoplayer.source.dash.manifest.DashManifest
import com.normetor.player.common.presentation.entity.log.LogEvent
import com.normetor.player.common.presentation.entity.log.LogProperty
import com.normetor.player.playback.domain.manager.KKLog
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.presentation.entity.Quality
import com.normetor.player.playback.presentation.error.UniErrorEvent

/**
 * Turns the player's actions into playback log events. A session runs from onPlaybackInit; the
 * began event goes out once per session, and each started event is paired with one stopped event.
 */
class PaaSLogger internal constructor(
    private val logProvider: PaaSLogProvider,
    internal val eventHandler: PaaSLogEventHandler,
) {
    /**
     * What the logger reads from the player.
     */
    interface PaaSLogProvider {
        fun getDuration(): Long
        fun getPosition(): Long
        fun getCurrentManifest(): DashManifest?
        fun getLiveOffsetMs(): Long
        fun isCurrentContentLive(): Boolean
        fun isMediaLoaded(): Boolean
        fun getCurrentTime(): Long
        /**
         * Called once per onPlaybackInit; the result is written to
         * eventHandler.commonProperties.playbackSessionId.
         */
        fun createSessionId(): String
    }

    /**
     * Set by the first onVideoPlaybackBegan and cleared only by onPlaybackInit or onPlaybackReset.
     */
    private var playbackBegan = false
    /**
     * Worked trace: started, started, stopped, stopped reports started once and stopped once; the
     * second call of each pair returns early.
     */
    private var playbackStarted = false

    fun onPlaybackInit() {
        eventHandler.commonProperties.playbackSessionId = logProvider.createSessionId()
        playbackBegan = false
        playbackStarted = false
    }

    /**
     * Stored on the handler's shared properties rather than sent as an event, so nothing is logged
     * at this moment.
     */
    fun onContentUpdate(content: Content) {
        eventHandler.commonProperties.content = content
    }

    /**
     * This hook and the other KKLog.debug-only hooks below never reach eventHandler; they only
     * write a debug line when KKLog.isLoggable is on.
     */
    fun onPlayerReady() = KKLog.debug(TAG, "player ready")

    fun onVideoPlaybackBegan() {
        if (playbackBegan) return
        playbackBegan = true
        eventHandler.logEvent(LogEvent.VIDEO_PLAYBACK_BEGAN, emptyMap())
    }

    fun onPlaybackStarted() {
        if (playbackStarted) return
        playbackStarted = true
        eventHandler.reportPlaybackStarted()
    }

    fun onPlaybackStopped() {
        if (!playbackStarted) return
        playbackStarted = false
        eventHandler.reportPlaybackStopped()
    }

    /**
     * Clears only the began flag and leaves playbackStarted as it is. The next
     * onVideoPlaybackBegan is logged again, while a started event still open keeps its pending
     * stop.
     */
    fun onPlaybackReset() {
        playbackBegan = false
    }

    fun onPlaybackBuffering() = KKLog.debug(TAG, "buffering")

    fun onPlaybackRepeated() = KKLog.debug(TAG, "repeated")

    /**
     * The error type, not a text message, is what goes under the ERROR_MESSAGE key.
     */
    fun onVideoPlaybackErrorOccurred(event: UniErrorEvent) {
        eventHandler.logEvent(
            LogEvent.PLAYBACK_ERROR_OCCURRED,
            mapOf(LogProperty.ERROR_CODE to event.errorCode, LogProperty.ERROR_MESSAGE to event.errorType)
        )
    }

    fun onPlaybackSpeedChange(speed: Float) {
        eventHandler.logEvent(LogEvent.PLAYBACK_SPEED_CHANGE, mapOf(LogProperty.PLAYBACK_SPEED to speed))
    }

    fun onPlayNextEpisode() = eventHandler.logEvent(LogEvent.NEXT_EPISODE, emptyMap())

    fun onPlayPreviousEpisode() = eventHandler.logEvent(LogEvent.PREVIOUS_EPISODE, emptyMap())

    fun onPlaybackAudioTrackChange(language: String) = KKLog.debug(TAG, "audio track $language")

    fun onPlaybackSubtitleTrackChange(language: String) = KKLog.debug(TAG, "subtitle $language")

    fun onPlaybackAudioVolumeChange(volume: Float) = KKLog.debug(TAG, "volume $volume")

    fun onPlaybackAudioMutedChange(muted: Boolean) = KKLog.debug(TAG, "muted $muted")

    fun onRenderingQualityStart(quality: Quality) = KKLog.debug(TAG, "rendering $quality")

    fun onPausePlayback() = KKLog.debug(TAG, "pause")

    fun onPlayPlayback() = KKLog.debug(TAG, "play")

    fun onForwardPlayback() = KKLog.debug(TAG, "forward")

    fun onRewindPlayback() = KKLog.debug(TAG, "rewind")

    fun onSeekPlayback(position: Long) = KKLog.debug(TAG, "seek $position")

    fun onVideoSeekingBegan() = KKLog.debug(TAG, "seeking began")

    fun onVideoSeekingEnded(from: Long, to: Long) = KKLog.debug(TAG, "seeking $from -> $to")

    fun onEnterSettingMenu() = KKLog.debug(TAG, "enter setting menu")

    fun onExitSettingMenu() = KKLog.debug(TAG, "exit setting menu")

    companion object {
        private const val TAG = "PaaSLogger"
    }
}
