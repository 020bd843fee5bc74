/*
 * Supplies seek positions and frame thumbnails; ResultCallback returns each thumbnail, possibly
 * null, with the frame index it was requested for.
 */
package com.normetor.player.playback.presentation.delegate

import android.graphics.Bitmap

interface PlaybackSeekDataProvider {

    val metaDataSize: Int
    val seekPositions: LongArray
    fun getThumbnail(frameIndex: Int, callback: ResultCallback)
    fun reset()

    fun interface ResultCallback {
        fun onThumbnailLoaded(bitmap: Bitmap?, frameIndex: Int)
    }
}
