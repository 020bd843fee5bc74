/*
 * Receives media-session transport commands; MediaSessionCallback forwards each command here
 * unless a dialog is showing.
 */
package com.normetor.player.playback.presentation.stb

interface IMediaSessionEventHandler {
    fun onMediaSessionPause()
    fun onMediaSessionPlay()
    fun onMediaSessionStop()
    fun onMediaSessionSeekTo(position: Long)
    fun onMediaSessionSkipToNext()
    fun onMediaSessionSkipToPrevious()
    fun onMediaSessionFastForward()
    fun onMediaSessionRewind()
}
