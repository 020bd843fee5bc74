/*
 * Turns DownloadManager state changes into system notifications by one of two paths. With a
 * DownloadNotification provider, every change with a known DownloadState becomes a DownloadStatus
 * that the provider renders on the main thread, under an id kept per download. Without one, only
 * completions and failures are posted, each under a fresh id from a counter shared by all
 * instances.
 */
package com.normetor.player.download.domain.listener

import android.content.Context
import com.google.android.exoplayer.offline.Download
import com.google.android.exoplayer.offline.DownloadManager
import com.google.android.exoplayer.ui.DownloadNotificationHelper
import com.google.android.exoplayer.util.NotificationUtil
import com.normetor.player.download.R
import com.normetor.player.download.domain.util.DownloadUtil
import com.normetor.player.download.presentation.delegate.DownloadNotification
import com.normetor.player.download.presentation.entity.DownloadState
import com.normetor.player.download.presentation.entity.DownloadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Posts a notification when a download completes or fails; with a custom DownloadNotification
 * set, that one builds the notification of every state change instead.
 */
internal class DownloadNotificationListener(
    private val context: Context,
    private val notificationHelper: DownloadNotificationHelper,
    private val provider: DownloadNotification?
) : DownloadManager.Listener {

    /**
     * On the main dispatcher, provider calls run on the main thread. SupervisorJob keeps one
     * failing call from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Notification id of each download, so its state changes update one notification. */
    private val notificationIds = HashMap<String, Int>()

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        if (provider != null) {
            // States that DownloadState doesn't map are skipped without a notification.
            val state = DownloadState.getByValue(download.state) ?: return
            val status = DownloadStatus(download.request.id, state, download.percentDownloaded)
            // A download's first change takes the next id, and later changes reuse it. For
            // example, download A gets 2, B then gets 3, and A's progress keeps updating
            // notification 2.
            val id = notificationIds.getOrPut(download.request.id) { nextNotificationId++ }
            scope.launch {
                NotificationUtil.setNotification(
                    context, id,
                    provider.onDownloadStateChanged(DownloadUtil.DOWNLOAD_NOTIFICATION_CHANNEL_ID, status)
                )
            }
            return
        }
        val notification = when (download.state) {
            Download.STATE_COMPLETED -> notificationHelper.buildDownloadCompletedNotification(
                context, R.drawable.ic_download_done, null, download.request.id
            )
            Download.STATE_FAILED -> notificationHelper.buildDownloadFailedNotification(
                context, R.drawable.ic_download, null, download.request.id
            )
            else -> return
        }
        notify(notification)
    }

    private fun notify(notification: android.app.Notification) {
        // Takes a fresh id per call, so each completed or failed download gets its own
        // notification instead of replacing an earlier one.
        NotificationUtil.setNotification(context, nextNotificationId++, notification)
    }

    companion object {
        /** Above UniDownloadService's foreground notification id (1). */
        private var nextNotificationId = 2
    }
}
