/*
 * Passes MediaSessionCompat transport callbacks on to an IMediaSessionEventHandler. While
 * isDialogShown is true, every command is dropped and media-button intents are reported as
 * consumed without being handled. If no handler is set, commands are ignored without any error.
 */
package com.normetor.player.playback.presentation.stb

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.view.InputDevice
import android.view.KeyEvent
import com.normetor.player.playback.domain.manager.KKLog

internal class MediaSessionCallback : MediaSessionCompat.Callback() {
    companion object {
        private const val TAG = "MediaSessionCallback"
    }

    var handler: IMediaSessionEventHandler? = null
    /**
     * Set from outside; it is the only switch that blocks forwarding.
     */
    var isDialogShown = false

    override fun onPause() {
        if (isDialogShown) return
        handler?.onMediaSessionPause()
    }

    override fun onPlay() {
        if (isDialogShown) return
        handler?.onMediaSessionPlay()
    }

    override fun onStop() {
        if (isDialogShown) return
        handler?.onMediaSessionStop()
    }

    override fun onSeekTo(pos: Long) {
        if (isDialogShown) return
        handler?.onMediaSessionSeekTo(pos)
    }

    override fun onSkipToNext() {
        if (isDialogShown) return
        handler?.onMediaSessionSkipToNext()
    }

    override fun onSkipToPrevious() {
        if (isDialogShown) return
        handler?.onMediaSessionSkipToPrevious()
    }

    override fun onFastForward() {
        if (isDialogShown) return
        handler?.onMediaSessionFastForward()
    }

    override fun onRewind() {
        if (isDialogShown) return
        handler?.onMediaSessionRewind()
    }

    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
        // Returning true reports the button event as handled, so it goes no further while a dialog
        // is up or the intent is null.
        if (isDialogShown) return true
        if (mediaButtonEvent == null) return true
        // If the intent has no key-event extra, event is null and the method returns false.
        val event = mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        KKLog.log(TAG, "SessionCallback.onMediaButton()...  $event")
        // Consume only events whose source is exactly keyboard | D-pad
        return event?.source == (InputDevice.SOURCE_KEYBOARD or InputDevice.SOURCE_DPAD)
    }
}
