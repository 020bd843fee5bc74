/*
 * Bridges DownloadManager callbacks to DownloadTrackerImpl. Each changed or removed Download is
 * handed on as it is, and the final exception of a change is dropped.
 */
package com.normetor.player.download.domain.listener

import com.google.android.exoplayer.offline.Download
import com.google.android.exoplayer.offline.DownloadManager

/**
 * Feeds the DownloadManager's changes and removals to the tracker.
 */
internal class DownloadManagerListener(private val tracker: DownloadTrackerImpl) : DownloadManager.Listener {
    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        tracker.onDownloadChanged(download)
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        tracker.onDownloadRemoved(download)
    }
}
