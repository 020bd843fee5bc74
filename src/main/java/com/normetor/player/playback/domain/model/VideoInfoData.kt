/*
 * Video details with an optional image, optional next and previous videos, and playback time
 * positions.
 */
package com.normetor.player.playback.domain.model

import androidx.annotation.Keep

@Keep
internal data class VideoInfoData(
    val id: String,
    val image_url: String?,
    val next_video: VideoInfoOtherVideo?,
    val prev_video: VideoInfoOtherVideo?,
    val time: VideoInfoTime,
    val title: String
)
