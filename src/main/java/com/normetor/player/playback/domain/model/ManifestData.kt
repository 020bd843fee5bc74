/*
 * Holds a manifest's protocol, URL and list of available resolutions.
 */
package com.normetor.player.playback.domain.model

data class ManifestData(
    val protocol: String,
    val url: String,
    val resolutions: List<Resolution>
)
