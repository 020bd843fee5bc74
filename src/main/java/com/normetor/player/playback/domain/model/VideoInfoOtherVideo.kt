/*
 * Short reference to another video: id, title and optional image URL.
 */
package com.normetor.player.playback.domain.model

import androidx.annotation.Keep

@Keep
internal data class VideoInfoOtherVideo(
    val id: String,
    val image_url: String?,
    val title: String
)
