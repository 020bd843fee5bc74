package com.normetor.player.playback.presentation.entity

/**
 * IDLE is the only state without a described meaning here.
 */
enum class PlaybackState {
    IDLE,

    /**
     * Media is loading or buffering.
     */
    BUFFERING,

    /**
     * Media is ready to play.
     */
    READY,

    /**
     * Playback has ended.
     */
    ENDED
}
