/*
 * Holds one live item's title, times and seek flag; end time, image, subtitle and section are
 * optional.
 */
package com.normetor.player.playback.domain.model

data class LiveInfoData(
    val end: Boolean,
    val end_time: Long?,
    val id: String,
    val image_url: String?,
    val start_time: Long,
    val title: String,
    val subtitle: String?,
    val seekable: Boolean,
    val section_id: String?
)
