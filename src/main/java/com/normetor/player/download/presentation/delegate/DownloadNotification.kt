/*
 * Lets callers supply their own Android notifications describing download progress on a given
 * channel.
 */
package com.normetor.player.download.presentation.delegate

import android.app.Notification
import com.normetor.player.download.presentation.entity.DownloadStatus

interface DownloadNotification {
    fun createCustomNotification(
        channelId: String,
        downloadStatus: List<DownloadStatus>
    ): Notification

    /**
     * Suspends, so an implementation may do asynchronous work per changed status.
     */
    suspend fun onDownloadStateChanged(channelId: String, status: DownloadStatus): Notification
}
