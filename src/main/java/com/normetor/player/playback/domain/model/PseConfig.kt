/*
 * Whether PSE is configured, and its mode. The defaults give an unconfigured STANDARD setup.
 */
package com.normetor.player.playback.domain.model

import com.normetor.player.playback.presentation.entity.MediaConfig

data class PseConfig(
    val configured: Boolean = false,
    val mode: MediaConfig.PSEMode = MediaConfig.PSEMode.STANDARD,
)
