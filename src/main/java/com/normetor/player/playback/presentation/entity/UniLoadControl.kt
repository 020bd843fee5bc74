/*
 * Optional buffer durations in milliseconds; any null field is left unset.
 */
package com.normetor.player.playback.presentation.entity

data class UniLoadControl(
    val maxBufferMs: Int? = null,
    val minBufferMs: Int? = null,
    val startPlaybackBufferMs: Int? = null,
    val startPlaybackReBufferMs: Int? = null,
)
