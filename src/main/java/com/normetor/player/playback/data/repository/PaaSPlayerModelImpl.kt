/*
 * Adapts a BVPlayer to UniContract.PlayerModel. Most calls are forwarded straight to the wrapped
 * player. A few values are also kept here so they can be read back or reused: the play-when-ready
 * flag, the repeat flag, the height cap, the pre-mute volume and the chosen subtitle. Audio,
 * subtitle and quality lists are built by scanning the player's current track groups and filtering
 * formats by MIME type, and the audio and subtitle setters act only when the requested language
 * appears in those lists. The listener in playerEventListener reaches the player only when
 * initializePlayer or prepareSource runs, so one set through setBVPlayerEventListener takes effect
 * at the next of those calls.
 */
package com.normetor.player.playback.data.repository

import android.content.Context
import com.normetor.ottfs.player.BVPlayer
import com.normetor.ottfs.player.BVPlayerParameters
import com.normetor.ottfs.player.data.BVPlaybackError
import com.normetor.ottfs.player.data.BVPlaybackState
import com.normetor.ottfs.player.data.BVPlayerSource
import com.normetor.ottfs.player.listener.BVPlayerEventListener
import com.normetor.player.playback.domain.delegate.UniContract
import com.normetor.player.playback.domain.manager.KKLog
import com.normetor.player.playback.domain.manager.log.PaaSLogger
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.entity.Quality
import com.normetor.player.playback.presentation.entity.TrackInfo
import com.google.android.exoplayer.MediaItem
import com.google.android.exoplayer.PlaybackParameters
import com.google.android.exoplayer.Timeline
import com.google.android.exoplayer.analytics.AnalyticsListener
import com.google.android.exoplayer.metadata.MetadataOutput
import com.google.android.exoplayer.source.TrackGroupArray
import com.google.android.exoplayer.source.dash.manifest.DashManifest
import com.google.android.exoplayer.trackselection.TrackSelectionArray
import java.util.ArrayList
import java.util.UUID

class PaaSPlayerModelImpl(private val player: BVPlayer): UniContract.PlayerModel, PaaSLogger.PaaSLogProvider {

    private var playerInitialized: Boolean = false
    /**
     * Last requested play state, changed by play, pause, stop and resetState; initializePlayer
     * falls back to it when given null.
     */
    private var playWhenReady: Boolean = true
    private var autoRepeatEnabled: Boolean = false
    /**
     * Cached cap, 0 until setMaxVideoHeight runs; the getter returns this copy rather than asking
     * the player.
     */
    private var maxVideoHeight: Int = 0
    /**
     * Volume restored on unmute; starting at 1f means unmuting without an earlier mute sets the
     * volume to 1f.
     */
    private var volumeBeforeMute: Float = 1f
    /**
     * Stays null until setSubtitleTrack finds a match, and while null getSubtitleTrack reports
     * OFF.
     */
    private var selectedSubtitle: TrackInfo.Subtitle? = null

    /**
     * Default listener passed to the player; its handlers do nothing, and it is replaced through
     * setBVPlayerEventListener.
     */
    private var playerEventListener: BVPlayerEventListener = object : BVPlayerEventListener {
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }

        override fun onPlayerError(error: BVPlaybackError) {
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: BVPlaybackState) {
        }

        override fun onTracksChanged(
            trackGroups: TrackGroupArray,
            trackSelections: TrackSelectionArray
        ) {
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            rotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
        }

        override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
        }

        override fun onMediaItemRepeated(item: MediaItem?) {
        }
    }

    override fun addMetadataOutput(metadataOutput: MetadataOutput) {
        player.addMetadataOutput(metadataOutput)
    }

    override fun cancelPreCache() {
        player.cancelPreCache()
    }

    override fun cancelPreCacheAndPlay() {
        player.cancelPreCacheAndPlay()
    }

    /**
     * Each call yields a fresh random UUID string, and nothing is stored.
     */
    override fun createSessionId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Updates both the local flag and the player, whereas setAutoRepeatEnabled changes only the
     * local flag.
     */
    override fun enableRepeatMode(enable: Boolean) {
        autoRepeatEnabled = enable
        player.enableRepeatMode(enable)
    }

    override fun getAudioTrack(): String? {
        return player.currentAudioTrack
    }

    override fun getAudioTrackList(): List<String> {
        val trackGroups = player.currentTrackGroups
        val result = ArrayList<String>()
        if (trackGroups != null) {
            for (i in 0 until trackGroups.length) {
                // Only the first format of each group is inspected, and duplicate languages across
                // groups are not removed.
                val format = trackGroups.get(
                    i
                ).getFormat(0)
                val mimeType = format.sampleMimeType
                val language = format.language
                if (mimeType != null && mimeType.contains(
                        "audio"
                    )) {
                    // "und" marks an undetermined language
                    if (language != null && language != "und") {
                        result.add(language)
                    }
                }

            }
        }
        return result
    }

    override fun getAutoRepeatEnabled(): Boolean {
        return autoRepeatEnabled
    }

    override fun getBufferedPosition(): Long {
        return player.bufferedPosition
    }

    override fun getCurrentDashManifest(): DashManifest? {
        return player.currentManifest
    }

    override fun getCurrentLiveOffset(): Long {
        return player.currentLiveOffset
    }

    override fun getCurrentManifest(): DashManifest? {
        return player.currentManifest
    }

    /**
     * Wall-clock time in milliseconds, not the playback position.
     */
    override fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    override fun getCurrentTrackGroups(): TrackGroupArray? {
        return player.currentTrackGroups
    }

    override fun getCurrentVolume(): Float {
        return player.volume
    }

    override fun getCurrentWindow(): Timeline.Window? {
        // A new Window is handed in for the player to fill on each call.
        return player.getCurrentWindow(Timeline.Window())
    }

    override fun getDuration(): Long {
        // A negative duration from the player is reported as 0.
        return player.duration.coerceAtLeast(0L)
    }

    override fun getIsCurrentWindowDynamic(): Boolean {
        return player.isCurrentWindowDynamic
    }

    override fun getIsCurrentWindowLive(): Boolean {
        return player.isCurrentWindowLive
    }

    override fun getLiveOffsetMs(): Long {
        return player.currentLiveOffset
    }

    override fun getMaxLiveOffsetMs(): Long {
        return player.maxLiveOffsetMs
    }

    override fun getMaxVideoHeight(): Int {
        return maxVideoHeight
    }

    override fun getMinLiveOffsetMs(): Long {
        return player.minLiveOffsetMs
    }

    override fun getPlayWhenReady(): Boolean {
        return playWhenReady
    }

    override fun getPlaybackSpeed(): Float {
        return player.speed
    }

    override fun getPlaybackState(): PlaybackState {
        // Maps by constant name, so valueOf throws IllegalArgumentException if PlaybackState lacks
        // a constant named like the BV state.
        return PlaybackState.valueOf(player.playbackState.name)
    }

    override fun getPlayer(): BVPlayer {
        return player
    }

    override fun getPosition(): Long {
        return player.currentPosition
    }

    override fun getPositionWithoutWindowStartTime(): Long {
        // Returns the same value as getPosition; no window start time is subtracted here.
        return player.currentPosition
    }

    override fun getQualityTrackList(): List<Quality> {
        val trackGroups = player.currentTrackGroups
        val result = ArrayList<Quality>()
        if (trackGroups != null) {
            for (i in 0 until trackGroups.length) {
                val trackGroup = trackGroups[i]
                // Unlike the audio and subtitle lists, every format of every group is examined, so
                // a group with three video renditions yields three Quality entries.
                for (j in 0 until trackGroup.length) {
                    val format = trackGroup.getFormat(j)
                    val mimeType = format.sampleMimeType
                    if (mimeType != null && mimeType.contains(
                            "video"
                        )) {
                        result.add(
                            Quality(
                                Quality.Resolution(format.width, format.height),
                                format.bitrate,
                                format.frameRate
                            )
                        )
                    }
                }
            }
        }
        return result
    }

    override fun getSubtitleTrack(): TrackInfo.Subtitle {
        // Returns the recorded selection only when the player also has a current subtitle; if
        // either is null the result is OFF.
        return player.currentSubtitle?.takeIf { selectedSubtitle != null }?.let {
            selectedSubtitle!!
        }?: TrackInfo.Subtitle.OFF
    }

    override fun getSubtitleTrackList(): List<TrackInfo.Subtitle> {
        val trackGroups = player.currentTrackGroups
        val result = ArrayList<TrackInfo.Subtitle>()
        if (trackGroups != null) {
            for (i in 0 until trackGroups.length) {
                val format = trackGroups.get(
                    i
                ).getFormat(0)
                val mimeType = format.sampleMimeType
                val language = format.language
                // Label may be null; when present, surrounding whitespace is removed.
                val label = format.label?.trim()

                if (mimeType != null && mimeType.contains(
                        "text"
                    )) {
                    if (language != null && language != "und") {
                        result.add(TrackInfo.Subtitle(language, label))
                    }
                }
            }
        }
        return result
    }

    override fun getTargetLiveOffsetMs(): Long {
        return player.targetLiveOffsetMs
    }

    override fun getTotalBufferedDuration(): Long {
        return player.totalBufferedDuration
    }

    override fun initializePlayer(context: Context, windowIndex: Long?, playWhenReady: Boolean?, bvPlayerParameters: BVPlayerParameters) {
        KKLog.info(TAG, "Initial player")
        // Calling this again is allowed: the earlier instance is released first.
        if (playerInitialized) {
            KKLog.info(TAG, "Player had been already initialized.")
            releasePlayer()
        }
        // A null playWhenReady falls back to the stored flag, which is true by default or whatever
        // the last play, pause or stop left.
        player.init(context, windowIndex, playWhenReady ?: this.playWhenReady, bvPlayerParameters, playerEventListener)
        playerInitialized = true
    }

    override fun isCurrentContentLive(): Boolean {
        return player.isCurrentWindowLive
    }

    override fun isMediaLoaded(): Boolean {
        // Any state other than IDLE counts as loaded, buffering included.
        return player.playbackState != BVPlaybackState.IDLE
    }

    override fun isPaused(): Boolean {
        // Paused means not playing and not buffering, so every other non-playing state counts as
        // paused too.
        return !player.isPlaying && !isStalled()
    }

    override fun isPlaybackEndedWhenReady(): Boolean {
        // The difference is taken as an absolute value, so a position past the duration also
        // counts. For example, duration 60000 and position 59950 give 50, which returns true.
        val duration = player.duration
        val position = player.currentPosition
        // treated as ended when within 100 ms of the duration
        return Math.abs(duration - position) < 100
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }

    override fun isStalled(): Boolean {
        return player.playbackState == BVPlaybackState.BUFFERING
    }

    override fun pause() {
        KKLog.info(TAG, "Player pause")
        player.pause()
        // Clearing the flag means a later initializePlayer with a null playWhenReady starts
        // paused.
        playWhenReady = false
    }

    override fun play() {
        KKLog.info(TAG, "Player play")
        player.play()
        playWhenReady = true
    }

    override fun preCache(context: Context, url: String) {
        player.preCache(context, url)
    }

    override fun prepareSource(context: Context, bvPlayerSource: BVPlayerSource) {
        // The listener is attached again before each source so that the current value of
        // playerEventListener is used.
        player.setEventListener(playerEventListener)
        player.prepareSrc(context, bvPlayerSource)
    }

    override fun releasePlayer() {
        KKLog.info(TAG, "Player release")
        // A NullPointerException from release is logged as already released; playerInitialized is
        // reset in either case.
        try {
            player.release()
        } catch (e: NullPointerException) {
            KKLog.d(TAG, "Player has been released")
        }
        playerInitialized = false
    }

    override fun resetState() {
        // Restores only the play-when-ready flag to its default.
        playWhenReady = true
    }

    override fun seekTo(position: Long) {
        KKLog.info(TAG, "Player seek to $position")
        player.seekTo(position)
    }

    override fun seekToDefaultPosition() {
        KKLog.info(TAG, "Player seek to default position")
        player.seekToDefaultPosition()
    }

    override fun setAudioTrack(language: String?) {
        // Null or empty input is ignored, and the language must equal an entry of
        // getAudioTrackList exactly, otherwise nothing changes.
        if (language.isNullOrEmpty())
            return
        for (audioLanguage in getAudioTrackList()) {
            if (language == audioLanguage) {
                player.setAudioTrack(language)
                break
            }
        }
    }

    override fun setAutoRepeatEnabled(enabled: Boolean) {
        autoRepeatEnabled = enabled
    }

    override fun setBVPlayerEventListener(eventListener: BVPlayerEventListener) {
        this.playerEventListener = eventListener
    }

    override fun setCurrentVolume(volume: Float) {
        player.volume = volume
    }

    override fun setMaxVideoHeight(maxVideoHeight: Int) {
        KKLog.info(TAG, "setMaxVideoHeight() maxVideoHeight: $maxVideoHeight")
        this.maxVideoHeight = maxVideoHeight
        player.setMaxVideoHeight(maxVideoHeight)
    }

    override fun setMute(shouldMute: Boolean) {
        // Muting an already silent player returns early, so the saved level is not overwritten.
        // For example, at volume 0.6 a mute saves 0.6 and sets 0, a second mute does nothing, and
        // unmute restores 0.6.
        val volume = if (shouldMute){
            if (player.volume == 0f)
                return
            volumeBeforeMute = player.volume
            0f
        }else
            volumeBeforeMute
        player.volume = volume
    }

    override fun setPlaybackSpeed(speed: Float) {
        player.speed = speed
    }

    override fun setSubtitleTrack(subtitle: TrackInfo.Subtitle?) {
        // OFF is appended to the candidates so that turning subtitles off matches by language. A
        // null argument matches only a candidate whose language is null, which can only be OFF,
        // since listed tracks all have a language.
        val subtitleTrackList = ArrayList<TrackInfo.Subtitle>().apply { addAll(getSubtitleTrackList().toList()); add(TrackInfo.Subtitle.OFF) }
        for (subtitleTrackLanguage in subtitleTrackList) {
            // Matching compares language only, not label, and the argument object itself is stored
            // rather than the list entry.
            if (subtitle?.language == subtitleTrackLanguage.language) {
                player.currentSubtitle = subtitle?.language
                selectedSubtitle = subtitle
                break
            }
        }
    }

    override fun stop(reset: Boolean) {
        KKLog.info(TAG, "Player stop")
        // Stopping also clears the play-when-ready flag, the same as pause.
        player.stop(reset)
        playWhenReady = false
    }

    companion object {
        internal const val TAG = "PaaSPlayerModelImpl"
    }
}
