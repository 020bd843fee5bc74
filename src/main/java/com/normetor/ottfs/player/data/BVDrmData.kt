/*
 * Bundles what a DRM license request needs: scheme, server URL, license header, custom headers and
 * data, plus optional keySetId bytes and a forceLevel3 flag.
 */
package com.normetor.ottfs.player.data

import com.normetor.ottfs.player.header.DrmLicenseHeader

data class BVDrmData(
    val scheme: BVDrmScheme,
    val serverUrl: String,
    val drmLicenseHeader: DrmLicenseHeader,
    val customHeaders: HashMap<String, String>,
    val customData: HashMap<String, String>,
    val keySetId: List<Byte>? = null,
    val forceLevel3: Boolean = false
) {
    /**
     * Leaves out the license header, keySetId and forceLevel3.
     */
    override fun toString(): String =
        "BVDrmData scheme: $scheme, server url: $serverUrl, custom headers: $customHeaders, custom data: $customData"
}
