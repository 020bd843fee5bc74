/*
 * Reports the seconds left on the offline Widevine licence stored with a download. It finds the
 * download's key set ID through the download tracker, then queries it with an
 * OfflineLicenseHelper.
 */
package com.normetor.player.download.domain

import android.content.Context
import android.net.Uri
import com.normetor.player.download.domain.util.DownloadUtil
import com.google.android.exoplayer.drm.DrmSessionEventListener
import com.google.android.exoplayer.drm.OfflineLicenseHelper
import kotlin.math.min

class LicenseRemainingTimeCalculator(val context: Context) {

    fun getRemainingLicenseDuration(params: DownloadConfigParams): Long {
        // Stock newWidevineInstance takes no forceLevel3; the query reads the stored licence only.
        val licenseHelper = OfflineLicenseHelper.newWidevineInstance(
            "https://fake.server.com",
            false,
            DownloadUtil.getHttpDataSourceFactory(),
            DrmSessionEventListener.EventDispatcher()
        )
        // download content url
        val localUri = Uri.parse(params.downloadConfig.mpdUrl)
        val downloadTracker = DownloadUtil.getDownloadTracker(context)
        val download = downloadTracker.getDownload(localUri)
        // If no download exists for the URL, or its request has no key set ID, the fallback pair
        // of -1 values makes the method return -1.
        val keySetId = download?.request?.keySetId

        // Query the remaining license and playback durations.
        val licenseDurationRemainingSec = keySetId?.let {
            val remaining = licenseHelper.getLicenseDurationRemainingSec(it)
            Pair(remaining.first, remaining.second)
        } ?: Pair<Long, Long>(-1, -1)
        // The smaller of licence time and playback time wins. For example, 3600 s of licence and
        // 1800 s of playback left returns 1800.
        return min(licenseDurationRemainingSec.first, licenseDurationRemainingSec.second)
    }
}
