/*
 * Holds a downloaded stream's playback settings and converts them into a DASH, Widevine-protected
 * MediaConfig marked as Offline content.
 */
package com.normetor.player.playback.presentation.entity

import com.normetor.player.download.presentation.entity.DownloadStatus

/**
 * By default, playback starts immediately from 0 ms at license level L1.
 */
data class OfflineMediaConfig(
    val title: String,
    val mpdUrl: String,
    val licenseLevel: DownloadStatus.LicenseLevel = DownloadStatus.LicenseLevel.L1,
    val playWhenReady: Boolean = true,
    val description: String = "",
    val sharedUrl: String? = null,
    val startTimeMs: Long = 0,
)

fun OfflineMediaConfig.toMediaConfig(): MediaConfig {
    /**
     * forceLevel3 is true only for LicenseLevel.L3, so the default L1 gives false; the DRM headers
     * are always empty.
     */
    return MediaConfig(
        source = MediaConfig.Source(
            url = mpdUrl,
            protocol = MediaConfig.Protocol.DASH,
            drm = MediaConfig.DrmInfo.Widevine(
                licenseUrl = "",
                headers = emptyMap(),
                forceLevel3 = licenseLevel == DownloadStatus.LicenseLevel.L3
            )
        ),
        title = title,
        description = description,
        "",
        startTimeMs = startTimeMs,
        "",
        contentType = ContentType.Offline,
        playWhenReady = playWhenReady,
        sharedUrl = sharedUrl,
    )
}
