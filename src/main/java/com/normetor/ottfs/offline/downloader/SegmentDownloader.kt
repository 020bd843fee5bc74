/*
 * startDownload turns each URL the entity still needs into a Segment and submits one job per
 * segment to a fixed pool; each job runs fetch on a pool thread, then posts the outcome to the
 * main looper, where the SegmentCallback gets onSuccess or onError. A Task per entity id holds the
 * cancel flag and the futures, and cancel or a fresh startDownload sets that flag so late results
 * are ignored.
 */
package com.normetor.ottfs.offline.downloader

import android.os.Handler
import android.os.Looper
import com.normetor.ottfs.download.util.FileUtils
import com.normetor.ottfs.download.util.HttpClientProvider
import com.normetor.ottfs.log.LogHolder
import com.normetor.ottfs.offline.db.entity.DownloadEntity
import com.normetor.ottfs.offline.model.Segment
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import okhttp3.Request

/**
 * Downloads the entity's missing segments on downloadThreadNum threads. Each segment is written to
 * a temporary file and renamed when complete, so a partial file never counts as present. Results
 * come back on the main thread, once per segment; those of a cancelled entity are dropped.
 */
internal class SegmentDownloader(private val callback: SegmentCallback, downloadThreadNum: Int) {

    interface SegmentCallback {
        fun onSuccess(entity: DownloadEntity, segment: Segment)
        fun onError(entity: DownloadEntity, segment: Segment, error: Downloader.Error)
    }

    private class Task {
        /**
         * Volatile because pool threads and the main thread read it while cancel sets it.
         */
        @Volatile
        var cancelled = false
        val futures = ArrayList<Future<*>>()
    }

    /**
     * At least one thread even for a count of 0 or less; daemon threads never keep the JVM from
     * exiting.
     */
    private val executor = Executors.newFixedThreadPool(downloadThreadNum.coerceAtLeast(1)) { runnable ->
        Thread(runnable, "segment_download_thread").apply { isDaemon = true }
    }
    private val uiHandler = Handler(Looper.getMainLooper())
    private val tasks = ConcurrentHashMap<Int, Task>()

    fun startDownload(entity: DownloadEntity) {
        // Any earlier run for the same id is cancelled first, so only results of the new Task
        // reach the callback.
        cancel(entity)
        val task = Task()
        tasks[entity.id] = task
        LogHolder.debug(TAG, "start ${entity.id}: ${entity.needDownloadSegmentUrls.size} segments")
        entity.needDownloadSegmentUrls.forEach { url ->
            val segment = Segment(entity, url)
            // Futures are recorded so cancel can stop jobs that are still queued or running.
            task.futures.add(executor.submit { download(task, entity, segment) })
        }
    }

    fun cancel(entity: DownloadEntity) {
        tasks.remove(entity.id)?.let { task ->
            task.cancelled = true
            // cancel(true) interrupts a running job; a job cancelled before it starts never runs.
            task.futures.forEach { it.cancel(true) }
        }
    }

    private fun download(task: Task, entity: DownloadEntity, segment: Segment) {
        // Skips the network for a job that starts after cancellation.
        if (task.cancelled) return
        val error = fetch(segment)
        uiHandler.post {
            // Drops a result whose fetch finished before cancel but reached the main thread after
            // it; the captured Task is the old one even when the id has been restarted.
            if (task.cancelled) return@post
            if (error == null) {
                callback.onSuccess(entity, segment)
            } else {
                LogHolder.error(TAG, error.msg)
                callback.onError(entity, segment, error)
            }
        }
    }

    private fun fetch(segment: Segment): Downloader.Error? {
        val file = File(segment.filePath)
        val partFile = File(segment.filePath + PART_SUFFIX)
        return try {
            file.parentFile?.let { FileUtils.createFolder(it) }
            val request = Request.Builder().url(segment.url).build()
            HttpClientProvider.client.newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    // use is inline, so this return leaves fetch itself and the response is still
                    // closed; no part file is written for an error status.
                    return Downloader.Error(
                        errorType(response.code),
                        "download ${segment.url} failed, code: ${response.code}"
                    )
                }
                // The whole body goes to the part file first, and only a complete copy reaches the
                // rename.
                body.byteStream().use { input -> partFile.outputStream().use { input.copyTo(it) } }
            }
            // renameTo reports failure by returning false rather than throwing, so that case
            // becomes an IO error here.
            if (partFile.renameTo(file)) {
                null
            } else {
                Downloader.Error(Downloader.Error.TYPE.IO_EXCEPTION, "can not write ${file.absolutePath}")
            }
        } catch (e: Exception) {
            // Any exception, including an interrupted or failed copy, deletes the partial file, so
            // the next attempt starts from an empty part file.
            partFile.delete()
            Downloader.Error(Downloader.Error.TYPE.IO_EXCEPTION, "download ${segment.url} failed, ${e.message}")
        }
    }

    companion object {
        private const val TAG = "SegmentDownloader"
        private const val PART_SUFFIX = ".part"

        /**
         * 404 gives HTTP_CLIENT_ERROR, 503 gives HTTP_SERVER_ERROR, and anything outside 400..599,
         * such as 304, gives HTTP_OTHER_ERROR.
         */
        private fun errorType(code: Int): Downloader.Error.TYPE = when (code) {
            in 400..499 -> Downloader.Error.TYPE.HTTP_CLIENT_ERROR
            in 500..599 -> Downloader.Error.TYPE.HTTP_SERVER_ERROR
            else -> Downloader.Error.TYPE.HTTP_OTHER_ERROR
        }
    }
}
