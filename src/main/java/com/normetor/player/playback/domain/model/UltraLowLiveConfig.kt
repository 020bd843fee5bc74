package com.normetor.player.playback.domain.model

// Defaults mark each value as unset.
data class UltraLowLiveConfig(
    var targetLiveOffset: Long = -9223372036854775807L,
    var maxLiveOffset: Long = -9223372036854775807L,
    var minLiveOffset: Long = -9223372036854775807L,
    var minPlaybackSpeed: Float = -Float.MAX_VALUE,
    var maxPlaybackSpeed: Float = -Float.MAX_VALUE
)
