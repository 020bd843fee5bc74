/*
 * Commands for the current playback: transport, seeking by absolute position or relative duration,
 * repeat mode, speed, audio, subtitle and mute settings, and cancelling pre-cache.
 */
package com.normetor.player.playback.domain.delegate

interface PaaSController {
    fun play()
    fun pause()
    fun replay()
    fun restart()
    fun release()
    fun playNext()
    fun playPrevious()
    fun seek(position: Long)
    fun rewind(duration: Long)
    fun forward(duration: Long)
    fun enableRepeatMode(enabled: Boolean)

    fun seekToDefaultPosition()
    fun setPlaybackSpeed(speed: Float)
    fun setAudioTrack(language: String)
    fun setSubtitleTrack(language: String)
    fun setMute(isMute: Boolean)

    fun cancelPreCache()
    fun cancelPreCacheAndPlay()
}
