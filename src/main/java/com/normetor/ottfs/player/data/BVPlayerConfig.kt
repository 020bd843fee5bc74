package com.normetor.ottfs.player.data

import com.normetor.ottfs.player.trackselection.BVTrackSelectionController

/**
 * Settings for BVPlayer.init(context, config); the defaults match BVPlayerParameters.
 */
data class BVPlayerConfig(
    val trackSelectionController: BVTrackSelectionController? = null,
    val preferredTextLanguage: String? = null,
    val loadControl: BVLoadControl? = null,
    val isTunnelPlaybackEnabled: Boolean = false,
    val isHdrEnabled: Boolean = false,
    val isAudioFocusEnabled: Boolean = true
)

/**
 * Buffer sizes in milliseconds; a null value keeps the player's default.
 */
data class BVLoadControl(
    val maxBufferMs: Int? = null,
    val minBufferMs: Int? = null,
    val startPlaybackBufferMs: Int? = null,
    val startPlaybackReBufferMs: Int? = null
)
