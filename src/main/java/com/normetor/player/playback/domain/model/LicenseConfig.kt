/*
 * Pairs a license URL and optional key with a V1 or V2 version tag.
 */
package com.normetor.player.playback.domain.model

data class LicenseConfig(val url: String, val key: String?, val version: Version) {
    enum class Version {
        V1,
        V2
    }
}
