/*
 * Looks up a seek slot among seek positions sorted in ascending order, and builds speed items
 * marked by exact match.
 */
package com.normetor.player.playback.domain.extension

import com.normetor.player.playback.domain.model.SpeedItem
import com.normetor.player.playback.presentation.delegate.PlaybackSeekDataProvider

internal fun PlaybackSeekDataProvider.getSeekIndex(posInMillis: Long): Int {
    val index = seekPositions?.binarySearch(posInMillis) ?: 0

    // On a miss, binarySearch returns -(insertion point)-1, so -index-2 gives the last position
    // below the target. For example, positions [0,1000,2000] and a time of 1500 give -3, then 1. A
    // time before the first position gives -1, and null positions give 0.
    return if (index < 0) -index - 2 else index
}

internal fun Float.toSpeedItem(currentSpeed: Float) = SpeedItem(this, this == currentSpeed)
