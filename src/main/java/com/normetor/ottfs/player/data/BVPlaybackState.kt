/*
 * Maps ExoPlayer's integer Player.STATE_* codes to the four-value BVPlaybackState enum.
 */
package com.normetor.ottfs.player.data

import com.google.android.exoplayer.Player

/**
 * The player's state, one value for each of ExoPlayer's Player.STATE_* codes.
 */
enum class BVPlaybackState {
    IDLE,
    BUFFERING,
    READY,
    ENDED
}

/**
 * Any code other than the three listed, including Player.STATE_IDLE, becomes IDLE.
 */
fun Int.toBVPlaybackState(): BVPlaybackState = when (this) {
    Player.STATE_BUFFERING -> BVPlaybackState.BUFFERING
    Player.STATE_READY -> BVPlaybackState.READY
    Player.STATE_ENDED -> BVPlaybackState.ENDED
    else -> BVPlaybackState.IDLE
}
