/*
 * Enumerates DRM system names; Drm's name defaults to UNKNOWN's string.
 */
package com.normetor.player.playback.domain.model

enum class DRMSystemName {
    WIDEVINE,
    CLEARKEY,
    UNKNOWN,
}
