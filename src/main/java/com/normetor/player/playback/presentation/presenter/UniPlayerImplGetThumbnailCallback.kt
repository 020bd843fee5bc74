/*
 * Resumes the waiting coroutine with the loaded thumbnail bitmap, ignoring the index; a null
 * bitmap leaves the continuation suspended until something else resumes or cancels it.
 */
package com.normetor.player.playback.presentation.presenter

import android.graphics.Bitmap
import com.normetor.player.playback.presentation.delegate.PlaybackSeekDataProvider
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UniPlayerImplGetThumbnailCallback(private val continuation: CancellableContinuation<Bitmap>) : PlaybackSeekDataProvider.ResultCallback {
    override fun onThumbnailLoaded(bitmap:Bitmap?, index:Int) {
        if (bitmap != null) continuation.resume(bitmap)
    }
}
