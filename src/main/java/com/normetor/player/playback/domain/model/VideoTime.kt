/*
 * Playback times: nullable last-played and end-start values, with duration defaulting to zero.
 */
package com.normetor.player.playback.domain.model

data class VideoTime(
    val lastPlayed: Long? = null,
    val duration: Long = 0,
    val endStartTime: Long? = null,
)
