/*
 * Runs offline downloads of MPD content, with DownloadStore keeping each entity in one state
 * group: un-downloaded (waiting), downloading, paused, finished. An entity that gets a download
 * slot goes to DownloadScheduler for its segment URLs. If it has content protections and no
 * license yet, it waits for startFetchLicense and LicenseFetcher before SegmentDownloader gets it.
 * Each segment success updates progress, and the last one finishes the entity, which frees a slot
 * for the next waiting entity. On construction it waits for the store's ready LiveData, then
 * resumes whatever was already downloading.
 */
package com.normetor.ottfs.offline.downloader

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.normetor.ottfs.download.util.FileUtils
import com.normetor.ottfs.download.util.MpdUtils
import com.normetor.ottfs.log.LogHolder
import com.normetor.ottfs.offline.db.entity.DownloadEntity
import com.normetor.ottfs.offline.model.Download
import com.normetor.ottfs.offline.model.Segment
import com.normetor.ottfs.player.data.BVDrmData
import java.io.File

/**
 * An empty downloadPath falls back to MpdUtils.getDownloadPath; downloadThreadNum is passed only
 * to SegmentDownloader.
 */
class Downloader(
    context: Context,
    private val callback: Callback,
    downloadPath: String = "",
    downloadThreadNum: Int = 4
) {

    private val context = context.applicationContext

    /**
     * One worker thread is shared by URL fetching, license fetching and folder deletion; init
     * starts it before anything posts to it.
     */
    private val handlerThread = WorkerThread("download_handler_thread")
    private val downloadStore = DownloadStore(context, callback)

    private val getSegmentUrlsCallback: DownloadScheduler.DownloadCallback = object : DownloadScheduler.DownloadCallback {
        override fun onError(entity: DownloadEntity, error: Error) {
        }

        override fun onSuccess(entity: DownloadEntity, urls: List<String>) {
            // No URLs means nothing is left to fetch, so the entity is finished at once and the
            // next waiting one starts.
            if (urls.isEmpty()) {
                finishEntity(entity)
                return
            }
            // Protected content without a license is parked by the store; segments start only
            // after startFetchLicense succeeds.
            if (entity.contentProtections.isNotEmpty() && !entity.isLicenseDownloaded) {
                downloadStore.markNeedLicense(entity)
            } else {
                segmentDownloader.startDownload(entity)
            }
        }
    }

    /**
     * The callback objects above refer to segmentDownloader, which is declared later; this works
     * only because their bodies run after construction has finished.
     */
    private val urlFetcher = DownloadScheduler(handlerThread, getSegmentUrlsCallback)

    private val fetchLicenseCallback: LicenseFetcher.LicenseCallback = object : LicenseFetcher.LicenseCallback {
        override fun onError(entity: DownloadEntity, error: Error) {
        }

        override fun onSuccess(entity: DownloadEntity) {
            // With the license stored, the entity moves on to segment downloading.
            segmentDownloader.startDownload(entity)
        }
    }

    private val licenseFetcher = LicenseFetcher(this.context, handlerThread, fetchLicenseCallback)

    private val downloadSegmentCallback: SegmentDownloader.SegmentCallback = object : SegmentDownloader.SegmentCallback {
        override fun onError(entity: DownloadEntity, segment: Segment, error: Error) {
        }

        override fun onSuccess(entity: DownloadEntity, segment: Segment) {
            entity.downloadedSegmentsCount += 1
            // Float division before scaling keeps small ratios from dropping to zero, e.g. 3 of 8
            // gives 37.5, which becomes 37.
            val progress = (entity.downloadedSegmentsCount.toFloat() / entity.totalSegmentsCount * 100).toInt()
            LogHolder.debug(
                TAG, "segment ${segment.name} download success, " +
                        "progress: $progress% (${entity.downloadedSegmentsCount} / ${entity.totalSegmentsCount})"
            )
            // The store is written only when the whole percent changes, e.g. with 1000 segments
            // about once per 10 successes.
            if (progress != entity.progress) {
                entity.progress = progress
                downloadStore.update(entity)
            }
            if (entity.downloadedSegmentsCount == entity.totalSegmentsCount) {
                LogHolder.debug(TAG, "all segments download complete")
                // The pending URL list is cleared before finishing, so the saved row keeps none.
                entity.needDownloadSegmentUrls = emptyList()
                finishEntity(entity)
            }
        }
    }

    private val segmentDownloader = SegmentDownloader(downloadSegmentCallback, downloadThreadNum)

    /**
     * Held in a field so that removeReadyObserver can detach this exact observer.
     */
    private val readyObserver = Observer<Boolean> { onDownloaderReady(this, it) }

    private val downloadPath: String

    init {
        handlerThread.start()
        this.downloadPath = if (TextUtils.isEmpty(downloadPath)) {
            MpdUtils.getDownloadPath(context)
        } else {
            downloadPath
        }
        // observeForever needs no lifecycle owner, but LiveData only accepts it on the main
        // thread, so the Downloader must be built there.
        getLiveDownloaderReady().observeForever(readyObserver)
    }

    /**
     * Null is ignored and false keeps waiting. On true, each entity in the downloading group gets
     * its segment URLs fetched again, then the observer is removed so this resume runs only once.
     */
    private fun onDownloaderReady(downloader: Downloader, isReady: Boolean?) {
        if (isReady == null) {
            return
        }
        LogHolder.debug(TAG, "downloaderReady onChanged() $isReady")
        if (isReady) {
            // resume all downloading
            downloader.downloadStore.downloading().forEach {
                downloader.urlFetcher.execute(it)
            }
            downloader.removeReadyObserver()
        }
    }

    /**
     * The store decides whether a slot is free; if not, the entity waits in the queue until
     * finishEntity or a pause calls startNextDownload.
     */
    private fun enqueueOrResume(entity: DownloadEntity) {
        if (!downloadStore.isDownloadingFull()) {
            downloadStore.moveToDownloading(entity)
            // execute
            urlFetcher.execute(entity)
        } else {
            // enqueue
            downloadStore.enqueueWaiting(entity)
        }
    }

    private fun finishEntity(entity: DownloadEntity) {
        downloadStore.markFinished(entity)
        startNextDownload()
    }

    private fun startNextDownload() {
        // Takes the first un-downloaded entity without removing it (enqueueOrResume moves it); an
        // empty group starts nothing.
        downloadStore.unDownloaded().peek()?.let {
            enqueueOrResume(it)
        }
    }

    private fun removeReadyObserver() {
        getLiveDownloaderReady().removeObserver(readyObserver)
    }

    /**
     * The entity may be in any of the three stages, so all of them are cancelled.
     */
    private fun dispatchEntity(entity: DownloadEntity) {
        urlFetcher.cancel(entity)
        segmentDownloader.cancel(entity)
        licenseFetcher.cancel(entity)
    }

    private fun scheduleDeletion(entity: DownloadEntity) {
        dispatchEntity(entity)
        // The cancels are issued first, then the folder is deleted on the worker thread so file
        // I/O does not block the caller.
        handlerThread.post { deleteFolder(entity) }
    }

    interface Callback {
        fun onDownloadInserted(download: Download)
        fun onDownloadDeleted(download: Download)
        fun onDownloadStateChange(download: Download, oldState: Download.State, newState: Download.State)
        fun onProgressChange(download: Download, progress: Int)
        fun onCreateFolderError(msg: String)
        fun onOperationWrong(msg: String)
    }

    // get all downloads
    fun getDownloadList() : List<Download> {
        return downloadStore.all().map { it.toDownload() }
    }

    // get downloaded
    fun getDownloadedList() : List<Download> {
        return downloadStore.downloaded().map { it.toDownload() }
    }

    // get downloading
    fun getDownloadingList() : List<Download> {
        return downloadStore.downloading().map { it.toDownload() }
    }

    // get pause
    fun getPauseList() : List<Download> {
        return downloadStore.paused().map { it.toDownload() }
    }

    fun getUnDownloadList() : List<Download> {
        return downloadStore.unDownloaded().map { it.toDownload() }
    }

    fun getLiveDownloaderReady(): LiveData<Boolean> {
        return downloadStore.liveDownloaderReady()
    }

    fun getLiveDownloadList(): LiveData<List<Download>> {
        return downloadStore.liveDownloadList()
    }

    fun getLiveDownload(): LiveData<Download> {
        return downloadStore.liveDownload()
    }

    fun isDownloadExist(download: Download): Boolean {
        return downloadStore.isExist(download)
    }

    // add download data to database
    fun download(download: Download) {
        // An id already in the store is reported through onOperationWrong and nothing else
        // happens.
        if (isDownloadExist(download)) {
            callback.onOperationWrong("Already download before, do you want to resume, pause or delete?")
            return
        }
        // Each download gets its own folder named after its id, e.g. id 42 gives downloadPath/42.
        val downloadFolder = File(downloadPath, download.id.toString())

        if (!FileUtils.createFolder(downloadFolder)) {
            callback.onCreateFolderError("Can't create download folder: ${downloadFolder.absolutePath}")
            return
        }
        val entity = DownloadEntity(
            id = download.id,
            mpdUrl = download.mpdUrl,
            mpdFilePath = downloadFolder.absolutePath + MpdUtils.getMpdFileName(download.mpdUrl),
            folderPath = downloadFolder.absolutePath
        )
        LogHolder.debug(TAG, "download() download folder: ${entity.folderPath}, mpd: ${entity.mpdFilePath}")
        // insert to database
        downloadStore.insert(entity)
        // enqueue or execute task
        enqueueOrResume(entity)
    }

    // pause download
    fun pause(download: Download): Boolean {
        // Only downloading or un-downloaded entities can be paused; anything else returns false.
        val entity = downloadStore.findDownloading(download) ?: downloadStore.findUnDownloaded(download) ?: return false
        downloadStore.moveToPaused(entity)
        // cancel the entity
        dispatchEntity(entity)
        // Pausing a downloading entity frees a slot, so the next waiting entity is tried.
        startNextDownload()
        return true
    }

    // pause all
    fun pauseDownloads() {
        // Both groups are moved to paused, so no next download is started afterwards.
        downloadStore.downloading().forEach {
            downloadStore.moveToPaused(it)
            dispatchEntity(it)
        }

        downloadStore.unDownloaded().forEach {
            downloadStore.moveToPaused(it)
            dispatchEntity(it)
        }
    }

    // resume pause
    fun resume(download: Download): Boolean {
        // Only paused entities resume; they still go through the slot check, so one may wait in
        // the queue.
        val entity = downloadStore.findPaused(download)
        if (entity == null) {
            return false
        }
        // enqueue or resume it
        enqueueOrResume(entity)
        return true
    }

    fun startFetchLicense(download: Download, drmData: BVDrmData) {
        // The entity must be in the downloading group. It is marked as fetching a license, and on
        // success fetchLicenseCallback passes it to segment downloading.
        val entity = downloadStore.findDownloading(download)
        if (entity == null) {
            LogHolder.error(TAG, "startFetchLicense() can not find the entity in downloading queue")
            return
        }
        downloadStore.markFetchingLicense(entity)
        licenseFetcher.download(entity, drmData)
    }

    // delete individual Download
    fun delete(download: Download): Boolean {
        // The entity is removed from the store, its stages are cancelled, its folder is deleted on
        // the worker thread, and the freed slot goes to the next waiting entity.
        val entity = downloadStore.remove(download) ?: return true
        scheduleDeletion(entity)
        // notify next download
        startNextDownload()
        return false
    }

    fun deleteDownloads() {
        // Works on the LiveData's current value; if no value has been posted yet, nothing is
        // deleted.
        for (download in getLiveDownloadList().value ?: emptyList()) {
            delete(download)
        }
    }

    companion object {
        private const val TAG = "Downloader"

        private fun deleteFolder(entity: DownloadEntity) {
            // deleteRecursively returns false if any file could not be removed; the result is only
            // logged.
            val success = File(entity.folderPath).deleteRecursively()
            LogHolder.debug(TAG, "delete download ${entity.id} success: $success")
        }

        fun setIsLoggable(enableLog: Boolean) {
            LogHolder.setEnable(enableLog)
        }
    }

    /**
     * Passed to the stage callbacks' onError: a category from TYPE plus a message.
     */
    data class Error(val type: TYPE, val msg: String) {
        enum class TYPE(code: Int) {
            NETWORK_ERROR(0),
            IO_EXCEPTION(1),
            ILLEGAL_STATE(2),
            // mpd
            MPD_FORMAT_ERROR(3),
            MPD_PARSER_ERROR(4),
            // http
            HTTP_CLIENT_ERROR(5),
            HTTP_SERVER_ERROR(6),
            HTTP_OTHER_ERROR(7)
        }
    }
}
