/*
 * Contract that the download listeners feed and the rest of the module reads.
 * DownloadEventListener pushes rotation results through sendRotationDrmLicenseStatus. Callers read
 * status flows, look up single downloads and rebind the tracker to a new DownloadManager.
 */
package com.normetor.player.download.domain.listener

import android.net.Uri
import com.google.android.exoplayer.offline.Download
import com.google.android.exoplayer.offline.DownloadManager
import com.normetor.player.download.presentation.entity.DownloadStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * The downloads of the current DownloadManager, by manifest url, and their status.
 */
interface UniDownloadTracker {
    val downloadStatus: StateFlow<List<DownloadStatus>>

    val rotateDrmLicenseStatus: StateFlow<DownloadStatus?>

    fun getDownload(uri: Uri): Download?

    fun isDownloaded(url: String): Boolean

    fun updateDownloadManager(manager: DownloadManager)

    fun sendRotationDrmLicenseStatus(status: DownloadStatus)

    fun syncStatusAndUpdate()

    fun release()
}
