/*
 * Listens to one licence rotation session for one manifest url and reports its answer to the
 * tracker as a DownloadStatus. Keys loaded gives COMPLETED at 100; an error gives FAILED at 0.
 */
package com.normetor.player.download.domain.listener

import com.google.android.exoplayer.drm.DrmSessionEventListener
import com.google.android.exoplayer.source.MediaSource
import com.normetor.player.download.presentation.entity.DownloadState
import com.normetor.player.download.presentation.entity.DownloadStatus

/**
 * Reports the outcome of a licence rotation session as the rotation status of its download, then
 * releases the session.
 */
class DownloadEventListener(
    private val tracker: UniDownloadTracker,
    private val mpdUrl: String,
    private val releaseSession: () -> Unit
) : DrmSessionEventListener {

    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        tracker.sendRotationDrmLicenseStatus(DownloadStatus(mpdUrl, DownloadState.COMPLETED, 100f))
        // The session is released in both outcomes, after the status has been sent.
        releaseSession()
    }

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {
        tracker.sendRotationDrmLicenseStatus(DownloadStatus(mpdUrl, DownloadState.FAILED, 0f))
        releaseSession()
    }
}
