/*
 * Settings for starting a cast: title, content URL and images are required, while DRM info,
 * background image, subtitle and audio tracks and custom data default to null.
 */
package com.normetor.player.playback.cast.presentation.entity

import com.normetor.player.playback.presentation.entity.MediaConfig

data class CastOptions(
    val title: String,
    val contentUrl: String,
    val drmInfo: MediaConfig.DrmInfo? = null,
    val images: List<CastImage>,
    val backgroundImage: String? = null,
    val subtitleTrack: String? = null,
    val audioTrack: String? = null,
    val customData: Map<String, Any>? = null
)
