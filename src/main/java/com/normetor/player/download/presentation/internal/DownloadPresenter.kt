/*
 * Declares the operations behind the public downloader: setting an identifier, starting, pausing,
 * resuming and removing downloads by DownloadConfig, rotating, renewing and syncing DRM licenses,
 * and releasing. It also exposes state flows of download statuses and a flow of error events.
 */
package com.normetor.player.download.presentation.internal

import com.normetor.player.download.presentation.delegate.DownloadNotification
import com.normetor.player.download.presentation.entity.DownloadConfig
import com.normetor.player.download.presentation.entity.DownloadStatus
import com.normetor.player.download.presentation.entity.DownloadTrackSelection
import com.normetor.player.download.presentation.error.UniDownloadErrorEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface DownloadPresenter {

    fun setIdentifier(id: String)

    /**
     * Emits one entry per download.
     */
    val downloadStatus: StateFlow<List<DownloadStatus>>

    /**
     * Holds a single nullable status, unlike downloadStatus, which holds a list.
     */
    val rotateDrmLicenseStatus: StateFlow<DownloadStatus?>

    val errorEvent: Flow<UniDownloadErrorEvent>

    fun setCustomNotification(notification: DownloadNotification)

    fun setTrackSelectCallback(callback: DownloadTrackSelection.Callback)

    fun getLicenseRemainingSec(config: DownloadConfig): Long

    fun download(config: DownloadConfig)

    fun resume(config: DownloadConfig)

    fun pause(config: DownloadConfig)

    fun remove(config: DownloadConfig)

    fun removeAll()

    fun rotateDrmLicense(config: DownloadConfig)

    fun renewDrmLicense(config: DownloadConfig)

    fun syncLicenseStatus()

    fun release()
}
