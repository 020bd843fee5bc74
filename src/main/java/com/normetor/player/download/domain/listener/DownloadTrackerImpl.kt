/*
 * Keeps an in-memory map from content URI to ExoPlayer Download, filled from the download index at
 * construction and kept current by DownloadManagerListener calling onDownloadChanged and
 * onDownloadRemoved. Every change to the map is followed by restartStatusSync, which publishes a
 * fresh list of DownloadStatus through downloadStatus. updateDownloadManager swaps the manager,
 * moving the listener and reloading the map, while release stops publishing and detaches the
 * listener. DRM license rotation results travel separately through rotateDrmLicenseStatus.
 */
package com.normetor.player.download.domain.listener

import android.net.Uri
import android.util.Log
import com.normetor.player.download.domain.LicenseRemainingTimeCalculator
import com.normetor.player.download.presentation.entity.DownloadState
import com.normetor.player.download.presentation.entity.DownloadStatus
import com.google.android.exoplayer.offline.Download
import com.google.android.exoplayer.offline.DownloadManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.IOException

class DownloadTrackerImpl(
    downloadManager: DownloadManager,
    val getOfflineLicenseRemainingSecUseCase: LicenseRemainingTimeCalculator,
    dispatcher: CoroutineDispatcher
) : UniDownloadTracker {

    /**
     * Replaced only through updateDownloadManager, which moves the listener over to the new
     * manager.
     */
    var downloadManager = downloadManager
        private set
    /**
     * Keyed by request URI, so a second download for the same URI replaces the first.
     */
    private val downloadsByUri = HashMap<Uri, Download>()
    private val downloadListState = MutableStateFlow<List<DownloadStatus>>(emptyList())
    override val downloadStatus = downloadListState.asStateFlow()
    private val rotateDrmLicenseState = MutableStateFlow<DownloadStatus?>(null)
    override val rotateDrmLicenseStatus = rotateDrmLicenseState.asStateFlow()
    private val supervisorJob: CompletableJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(
        dispatcher +
                supervisorJob +
                // Keeps failures in child coroutines from crashing the app
                CoroutineExceptionHandler { _, _ -> }
    )

    /**
     * 針對 downloadTracker 發送版本更新、刪除、完成等狀態
     */
    private val downloadManagerListener: DownloadManagerListener =
        DownloadManagerListener(this)

    init {
        this.downloadManager.addListener(downloadManagerListener)
        loadDownloads()
    }

    /**
     * Reads every stored download from the index cursor, which use closes, then publishes the list
     * once. On IOException only a log line is written; entries read before the failure stay in the
     * map but are not published.
     */
    private fun loadDownloads() {
        try {
            downloadManager.downloadIndex.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download = loadedDownloads.download
                    downloadsByUri[download.request.uri] = download
                }
                restartStatusSync()
            }
        } catch (e: IOException) {
            Log.w("Downloader", "Failed to query downloads: $e")
        }
    }

    override fun updateDownloadManager(manager: DownloadManager) {
        // The listener is detached from the old manager and the map is cleared first, so events
        // and entries from the old manager do not mix with those of the new one.
        downloadManager.removeListener(downloadManagerListener)
        downloadsByUri.clear()
        downloadManager = manager
        downloadManager.addListener(downloadManagerListener)
        loadDownloads()
    }

    private fun restartStatusSync() {
        // Cancels a publish coroutine still waiting to run from an earlier change, so it gives way
        // to this one.
        supervisorJob.cancelChildren()
        coroutineScope.launch {
            downloadListState.value = downloadsByUri.values.map {
                // A state value that DownloadState does not map falls back to QUEUED.
                DownloadStatus(it.request.uri.toString(), DownloadState.getByValue(it.state) ?: DownloadState.QUEUED, it.percentDownloaded)
            }
        }
    }

    internal fun onDownloadChanged(download: Download) {
        downloadsByUri[download.request.uri] = download
        restartStatusSync()
    }

    internal fun onDownloadRemoved(download: Download) {
        downloadsByUri.remove(download.request.uri)
        restartStatusSync()
    }

    override fun getDownload(uri: Uri): Download? {
        return downloadsByUri[uri]
    }

    override fun isDownloaded(url: String): Boolean {
        val download = downloadsByUri[Uri.parse(url)]
        // Any known state other than failed counts, so a queued or still-running download also
        // returns true.
        return download != null && download.state != Download.STATE_FAILED
    }

    override fun release() {
        // Once cancelled, the scope runs no further coroutines, so later status syncs and rotation
        // emits do nothing.
        coroutineScope.cancel()
        downloadManager.removeListener(downloadManagerListener)
    }

    override fun sendRotationDrmLicenseStatus(status: DownloadStatus) {
        coroutineScope.launch(Dispatchers.Main) {
            rotateDrmLicenseState.emit(status)
        }
    }

    override fun syncStatusAndUpdate() {
        restartStatusSync()
    }
}
