package com.normetor.ottfs.player.data

import com.google.android.exoplayer.C

// Defaults mark each value as unset.
data class BVLiveSourceConfig(
    val targetLiveOffset: Long = C.TIME_UNSET,
    val maxLiveOffset: Long = C.TIME_UNSET,
    val minLiveOffset: Long = C.TIME_UNSET,
    val minPlaybackSpeed: Float = -Float.MAX_VALUE,
    val maxPlaybackSpeed: Float = -Float.MAX_VALUE
)
