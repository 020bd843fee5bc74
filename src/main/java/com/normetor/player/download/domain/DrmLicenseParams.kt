/*
 * Bundles the license fetch inputs: server URL, optional headers, the forceLevel3 flag and the
 * DRM-bearing format.
 */
package com.normetor.player.download.domain

import com.google.android.exoplayer.Format

data class DrmLicenseParams(
    val drmServerUrl: String,
    val drmHeaders: Map<String, String>?,
    val forceLevel3: Boolean,
    val format: Format,
) {
    override fun toString(): String =
        "Params(drmServerUrl=$drmServerUrl, drmHeaders=$drmHeaders, forceLevel3=$forceLevel3, format=$format)"
}
