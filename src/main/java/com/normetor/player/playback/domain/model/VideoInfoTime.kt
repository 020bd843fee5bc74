/*
 * Two nullable integer positions, each defaulting to null when not given.
 */
package com.normetor.player.playback.domain.model

import androidx.annotation.Keep

@Keep
internal data class VideoInfoTime(
    val end_start_position: Int? = null,
    val last_position: Int? = null
)
