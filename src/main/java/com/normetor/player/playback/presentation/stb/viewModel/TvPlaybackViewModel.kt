/*
 * Adapts one UniPlayer to the UniProvider and PaaSController interfaces that the TV controls use.
 * Most reads pass straight to the player, and commands are forwarded to it. A few calls exist only
 * on UniPlayerImpl and are reached through impl; for any other UniPlayer they fall back to a
 * default value or do nothing. getController returns this object, so the provider and the
 * controller are the same instance.
 */
package com.normetor.player.playback.presentation.stb.viewModel

import com.normetor.player.playback.domain.delegate.PaaSController
import com.normetor.player.playback.domain.delegate.UniProvider
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.presentation.UniPlayer
import com.normetor.player.playback.presentation.delegate.PlaybackSeekDataProvider
import com.normetor.player.playback.presentation.entity.AudioTrack
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.entity.Subtitle
import com.normetor.player.playback.presentation.entity.TrackInfo
import com.normetor.player.playback.presentation.presenter.UniPlayerImpl

/**
 * The TV view model over one UniPlayer: it reads the player's state for the action buttons and
 * passes their commands on.
 */
class TvPlaybackViewModel(val uniPlayer: UniPlayer) : BasePlaybackViewModel(), UniProvider, PaaSController {

    /**
     * The cast is done on every read and gives null when uniPlayer is not a UniPlayerImpl; each
     * call below that uses it picks its fallback with ?: or ?.
     */
    private val impl: UniPlayerImpl? get() = uniPlayer as? UniPlayerImpl
    private var autoHideInterval = 0L

    override val playbackSeekDataProvider: PlaybackSeekDataProvider?
        get() = uniPlayer.seekDataProvider
    override val isSupportThumbnailSeeking: Boolean
        get() = uniPlayer.isSupportThumbNailSeeking()

    /* UniProvider */
    override fun getContentInfo(): Content? = null
    /**
     * Each quality is reduced to its resolution height, so qualities of heights 720 and 1080 give
     * [720, 1080], in the player's order and with duplicates kept.
     */
    override fun getContentQualities(): List<Int> = uniPlayer.qualities.map { it.resolution.height }
    override fun isPlaying(): Boolean = uniPlayer.isPlaying()
    override fun setAutoHideInterval(interval: Long) { autoHideInterval = interval }
    override fun getDuration(): Long = uniPlayer.duration
    override fun getPosition(): Long = uniPlayer.position
    /**
     * Falls back to the plain position when impl is null, so for other players this equals
     * getPosition.
     */
    override fun getPositionWithoutWindowStartTime(): Long = impl?.positionWithoutWindowStartTime ?: uniPlayer.position
    override fun getBuffering(): Long = uniPlayer.bufferedPosition
    /**
     * Also false when the player has no current window.
     */
    override fun getIsCurrentWindowLive(): Boolean = uniPlayer.currentWindow?.isLive == true
    override fun getIsCurrentWindowDynamic(): Boolean = uniPlayer.getIsCurrentWindowDynamic()
    /**
     * A player that is not a UniPlayerImpl always reports IDLE here.
     */
    override fun getPlaybackState(): PlaybackState = impl?.playbackState ?: PlaybackState.IDLE
    override fun getController(): PaaSController = this
    override fun getMaxLiveOffsetMs(): Long = uniPlayer.maxLiveOffsetMs
    override fun getMinLiveOffsetMs(): Long = uniPlayer.minLiveOffsetMs
    override fun getTargetLiveOffsetMs(): Long = uniPlayer.targetLiveOffsetMs
    override fun getCurrentLiveOffset(): Long = uniPlayer.currentLiveOffset
    override fun getTotalBufferedDuration(): Long = impl?.totalBufferedDuration ?: 0L
    /**
     * Only languages are passed on, so two tracks in one language give the same string twice.
     */
    override fun getPlaybackAudioTrackList(): List<String> = uniPlayer.audioTracks.map { it.language }
    override fun getPlaybackSubtitleTrackList(): List<TrackInfo.Subtitle> =
        uniPlayer.subtitles.map { TrackInfo.Subtitle(it.language, it.label) }
    override fun getPlaybackAudioTrack(): String? = uniPlayer.currentAudioTrack?.language
    override fun getPlaybackSubtitleTrack(): TrackInfo.Subtitle? =
        uniPlayer.currentSubtitle?.let { TrackInfo.Subtitle(it.language, it.label) }
    override fun getPlaybackSpeed(): Float = uniPlayer.currentPlaybackSpeed

    /* PaaSController */
    override fun play() = uniPlayer.play()
    override fun pause() = uniPlayer.pause()
    override fun replay() = uniPlayer.replay()
    /**
     * restart, seekToDefaultPosition and both pre-cache calls do nothing unless the player is a
     * UniPlayerImpl.
     */
    override fun restart() { impl?.restart() }
    override fun release() = uniPlayer.release()
    override fun playNext() = uniPlayer.playNext()
    override fun playPrevious() = uniPlayer.playPrevious()
    override fun seek(position: Long) = uniPlayer.seek(position)
    override fun rewind(duration: Long) = uniPlayer.rewind(duration)
    override fun forward(duration: Long) = uniPlayer.forward(duration)
    override fun enableRepeatMode(enabled: Boolean) = uniPlayer.enableRepeatMode(enabled)
    override fun seekToDefaultPosition() { impl?.seekToDefaultPosition() }
    override fun setPlaybackSpeed(speed: Float) { uniPlayer.setPlaybackSpeed(speed) }
    /**
     * A new AudioTrack is built from the language alone; matching it to the player's own tracks is
     * up to setAudioTrack.
     */
    override fun setAudioTrack(language: String) = uniPlayer.setAudioTrack(AudioTrack(language))
    override fun setSubtitleTrack(language: String) {
        // Picks the first subtitle whose language matches exactly. An unknown language changes
        // nothing, and when two subtitles share a language the first one listed wins.
        uniPlayer.subtitles.firstOrNull { it.language == language }?.let { uniPlayer.setSubtitle(it) }
    }
    override fun setMute(isMute: Boolean) = if (isMute) uniPlayer.mute() else uniPlayer.unmute()
    override fun cancelPreCache() { impl?.cancelPreCache() }
    override fun cancelPreCacheAndPlay() { impl?.cancelPreCacheAndPlay() }
}
