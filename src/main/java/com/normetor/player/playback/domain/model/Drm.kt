/*
 * Holds DRM settings: a url, a system name string and a forceLevel3 flag.
 */
package com.normetor.player.playback.domain.model

data class Drm(
    val url: String = "",
    val name: String = DRMSystemName.UNKNOWN.name,
    val forceLevel3: Boolean = false,
)
