/*
 * Describes one playable quality option by resolution, bitrate and frame rate.
 */
package com.normetor.player.playback.presentation.entity

data class Quality(
    val resolution: Resolution,
    val bitrate: Int,
    val frameRate: Float,
) {
    data class Resolution(
        val width: Int,
        val height: Int,
    )
}
