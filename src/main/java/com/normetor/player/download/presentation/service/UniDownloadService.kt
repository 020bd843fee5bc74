/*
 * Runs downloads as a foreground service that takes its DownloadManager from DownloadUtil and
 * attaches a notification listener to it. It builds the foreground notification from the current
 * downloads and schedules work through a PlatformScheduler. The notification comes from
 * DownloadUtil.customNotification when one is set, and otherwise from the stock progress
 * notification of the shared notification helper.
 */
package com.normetor.player.download.presentation.service

import android.app.Notification
import com.normetor.player.download.R
import com.normetor.player.download.domain.listener.DownloadNotificationListener
import com.normetor.player.download.domain.util.DownloadUtil
import com.normetor.player.download.presentation.entity.DownloadState
import com.normetor.player.download.presentation.entity.DownloadStatus
import com.google.android.exoplayer.offline.Download
import com.google.android.exoplayer.offline.DownloadManager
import com.google.android.exoplayer.offline.DownloadService
import com.google.android.exoplayer.scheduler.PlatformScheduler
import com.google.android.exoplayer.scheduler.Scheduler

class UniDownloadService: DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    CHANNEL_ID,
    R.string.channel_name,
    0
) {

    companion object {
        private const val FOREGROUND_NOTIFICATION_ID = 1
        /**
         * Milliseconds between refreshes of the foreground notification.
         */
        private const val FOREGROUND_NOTIFICATION_UPDATE_INTERVAL = 1000L
        private const val CHANNEL_ID = "download_channel"
        private const val JOB_ID = 1
    }

    override fun getDownloadManager(): DownloadManager {
        return DownloadUtil.getDownloadManager(this).also {
            // A new DownloadNotificationListener is added every time this method runs, and it
            // reads DownloadUtil.customNotification at that moment.
            it.addListener(DownloadNotificationListener(
                context = this,
                notificationHelper = DownloadUtil.getDownloadNotificationHelper(this),
                provider = DownloadUtil.customNotification
            ))
        }
    }

    override fun getForegroundNotification(downloads: MutableList<Download>): Notification {
        val downloadTask = mutableListOf<DownloadStatus>()
        downloads.forEach { download ->
            val downloadId = download.request.id
            // A state that getByValue does not map is shown as QUEUED instead of the download
            // being dropped.
            val downloadState = DownloadState.getByValue(download.state) ?: DownloadState.QUEUED
            val progress = download.percentDownloaded

            DownloadStatus(
                mpdUrl = downloadId,
                state = downloadState,
                percentDownloaded = progress
            ).also { item ->
                downloadTask.add(item)
            }
        }

        // If customNotification is null, or the let block yields null, the elvis falls through to
        // the stock progress notification built from the raw downloads.
        return DownloadUtil.customNotification?.let { notification ->
            notification.createCustomNotification(
                channelId = CHANNEL_ID,
                downloadStatus = downloadTask
            )
        } ?: run {
            DownloadUtil.getDownloadNotificationHelper(applicationContext)
                .buildProgressNotification(
                    this,
                    R.drawable.ic_download,
                    null,
                    null,
                    downloads
                )
        }
    }

    override fun getScheduler(): Scheduler? {
        return PlatformScheduler(this, JOB_ID)
    }
}
