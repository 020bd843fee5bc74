/*
 * Collects player settings and maps them into the library's BVPlayerConfig; the conversion copies
 * only track selection, preferred text language, buffer sizes and the tunnel, HDR and audio-focus
 * flags.
 */
package com.normetor.player.playback.presentation.entity

import com.normetor.ottfs.player.data.BVLoadControl
import com.normetor.ottfs.player.data.BVPlayerConfig
import com.normetor.player.playback.presentation.logger.PlayLogger

/**
 * Every setting is optional; audio focus defaults on, while looping, tunnelling and HDR default
 * off.
 */
data class PlayerConfig(
    val license: String? = null,
    val isLoopEnabled: Boolean = false,
    val trackSelectionController: UniTrackSelectionController? = null,
    // To modify default preferred text language.
    val preferredTextLanguage: String? = null,
    val uniLoadControl: UniLoadControl? = null,
    val isTunnelPlaybackEnabled: Boolean = false,
    val isHdrEnabled: Boolean = false,
    val isAudioFocusEnabled: Boolean = true,
    val playLogger: PlayLogger? = null,
    // Optional user info map.
    val userMap: Map<String, String>? = null,
    // Optional custom object carried with the config.
    val customObject: Any? = null
)

fun PlayerConfig.toBVPlayerConfig(): BVPlayerConfig {
    /**
     * A null uniLoadControl still produces a BVLoadControl with all four buffer values null;
     * setting only minBufferMs = 2000 gives 2000 there and null for the other three.
     */
    return BVPlayerConfig(
        trackSelectionController = trackSelectionController,
        preferredTextLanguage = preferredTextLanguage,
        loadControl = BVLoadControl(
            maxBufferMs = uniLoadControl?.maxBufferMs,
            minBufferMs = uniLoadControl?.minBufferMs,
            startPlaybackBufferMs = uniLoadControl?.startPlaybackBufferMs,
            startPlaybackReBufferMs = uniLoadControl?.startPlaybackReBufferMs,
        ),
        isTunnelPlaybackEnabled = isTunnelPlaybackEnabled,
        isHdrEnabled = isHdrEnabled,
        isAudioFocusEnabled = isAudioFocusEnabled
    )
}
