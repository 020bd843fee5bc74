/*
 * Describes a download's progress by its manifest URL, state and percent downloaded.
 */
package com.normetor.player.download.presentation.entity

data class DownloadStatus(
    val mpdUrl: String,
    val state: DownloadState,
    val percentDownloaded: Float,
    val licenseLevel: LicenseLevel = LicenseLevel.NONE
) {
    /**
     * Closed set of license levels; NONE is used when no level is given.
     */
    sealed interface LicenseLevel {
        data object NONE : LicenseLevel
        data object L1 : LicenseLevel
        data object L3 : LicenseLevel
    }
}
