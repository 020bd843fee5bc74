package com.normetor.player.download.presentation.entity

/**
 * One content to download: its DASH manifest, and for Widevine content the licence server with the
 * headers its requests carry. forceLevel3 asks for a software (L3) licence.
 */
data class DownloadConfig(
    val mpdUrl: String,
    val drmServerUrl: String? = null,
    val drmRequestHeader: Map<String, String>? = null,
    val forceLevel3: Boolean = false
)
