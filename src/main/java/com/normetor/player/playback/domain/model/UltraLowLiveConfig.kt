package com.normetor.player.playback.domain.model

import com.google.android.exoplayer.C

// Defaults mark each value as unset.
data class UltraLowLiveConfig(
    var targetLiveOffset: Long = C.TIME_UNSET,
    var maxLiveOffset: Long = C.TIME_UNSET,
    var minLiveOffset: Long = C.TIME_UNSET,
    var minPlaybackSpeed: Float = -Float.MAX_VALUE,
    var maxPlaybackSpeed: Float = -Float.MAX_VALUE
)
