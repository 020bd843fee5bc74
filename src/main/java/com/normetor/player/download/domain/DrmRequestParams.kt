/*
 * Holds the MPD path, licence server URL and headers that PrepareDrmSessionRoutine needs.
 */
package com.normetor.player.download.domain

data class DrmRequestParams(
    val mpdUrl: String,
    val drmServerUrl: String,
    val drmHeaders: Map<String, String>
) {
    override fun toString(): String =
        "Param(mpdUrl=$mpdUrl, drmServerUrl=$drmServerUrl, drmHeaders=$drmHeaders)"
}
