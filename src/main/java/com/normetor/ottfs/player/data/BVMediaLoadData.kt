/*
 * Copies the six fields of ExoPlayer's MediaLoadData, one for one and unchanged, into a data class
 * that BVPlayerEventListener.onDownstreamFormatChanged hands out.
 */
package com.normetor.ottfs.player.data

import com.google.android.exoplayer.Format
import com.google.android.exoplayer.source.MediaLoadData

/**
 * What a load brought in: ExoPlayer's C.DATA_TYPE_* and C.TRACK_TYPE_* codes, the format of the
 * track and the media time span it covers.
 */
data class BVMediaLoadData(
    val dataType: Int,
    val trackType: Int,
    val trackFormat: Format?,
    val trackSelectionReason: Int,
    val mediaStartTimeMs: Long,
    val mediaEndTimeMs: Long
)

/**
 * trackFormat is passed on as the same reference and may be null; the times keep MediaLoadData's
 * millisecond values without conversion.
 */
fun MediaLoadData.toBVMediaLoadData(): BVMediaLoadData =
    BVMediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, mediaStartTimeMs, mediaEndTimeMs)
