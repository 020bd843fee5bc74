/*
 * Prepares each download entity on a worker thread by obtaining its DASH manifest and working out
 * which segments still lack local files, then reports the result on the main thread. execute posts
 * a DownloadRunnable and records it by entity id, cancelling any earlier job for the same id;
 * cancel flags a job, posts deletion of its manifest file and drops it from the map. The runnable
 * either parses the manifest file already on disk or downloads the manifest, writes a copy
 * filtered to selected representations and parses that copy. When it is done, it posts itself to
 * UiHandler, which ignores cancelled jobs and otherwise clears the map entry and calls onSuccess
 * or onError.
 */
package com.normetor.ottfs.offline.downloader

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.collection.ArrayMap
import com.normetor.ottfs.log.LogHolder
import com.normetor.ottfs.download.util.FileUtils
import com.normetor.ottfs.download.util.HttpClientProvider
import com.normetor.ottfs.download.util.MpdUtils
import com.normetor.ottfs.offline.db.entity.DownloadEntity
import com.normetor.ottfs.offline.dash.MediaPresentationDescription
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.StringReader
import java.io.StringWriter
import java.lang.ref.WeakReference
import okhttp3.Request
import okhttp3.Response
import org.xmlpull.v1.XmlPullParserException

internal class DownloadScheduler(
    private val workerThread: WorkerThread,
    callback: DownloadCallback
) {
    /**
     * Active jobs keyed by entity id. There is at most one per id, because execute cancels the
     * previous one first. An entry is removed either by cancelRunnable or when UiHandler delivers
     * the job's result.
     */
    private val runnables = ArrayMap<Int, DownloadRunnable>()
    private val uiHandler = UiHandler(this, callback)

    private fun cancelRunnable(runnable: DownloadRunnable) {
        LogHolder.logger.debug(TAG, "cancel ${runnable.entity.id} runnable")
        // The flag is set before anything else, so the worker skips its remaining steps and
        // UiHandler later drops this job's result. The manifest deletion is posted to the worker
        // thread rather than run here.
        runnable.cancelled = true
        workerThread.post(runnable.failCallback)
        runnables.remove(runnable.entity.id)
    }

    fun cancel(entity: DownloadEntity) {
        runnables[entity.id]?.let {
            cancelRunnable(it)
        }
    }

    fun execute(entity: DownloadEntity) {
        LogHolder.logger.debug(TAG, "execute ${entity.id} runnable")
        // Re-executing an id cancels the old job, and its manifest deletion is posted before the
        // new job is posted.
        runnables[entity.id]?.let {
            cancelRunnable(it)
        }

        DownloadRunnable(entity, uiHandler).also {
            workerThread.post(it)
            runnables.put(entity.id, it)
        }
    }

    /**
     * Bound to the main looper, so both callbacks run on the main thread whatever thread the job
     * finished on.
     */
    class UiHandler(
        private val downloadTask: DownloadScheduler,
        private val callback: DownloadCallback
    ) : Handler(Looper.getMainLooper()) {

        /**
         * Called by DownloadRunnable.finish on the worker thread. The runnable itself is the
         * message payload, so the handler can read its error and missingUrls.
         */
        fun post(runnable: DownloadRunnable) {
            obtainMessage().apply {
                what = WHAT_TASK_DONE
                obj = runnable
            }.sendToTarget()
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == WHAT_TASK_DONE) {
                val runnable = msg.obj as DownloadRunnable
                // A cancelled job was already removed from the map by cancelRunnable, and a newer
                // job may now own the same id, so it must neither touch the map nor fire a
                // callback.
                if (runnable.cancelled) return

                downloadTask.runnables.remove(runnable.entity.id)

                runnable.error?.let {
                    callback.onError(runnable.entity, it)
                } ?: let {
                    // missingUrls is only filled when no error occurred. An empty list means every
                    // segment already passed the local content check.
                    callback.onSuccess(runnable.entity, runnable.missingUrls)
                }
            }
        }

        companion object {
            private const val WHAT_TASK_DONE = 0
        }
    }

    interface DownloadCallback {
        fun onSuccess(entity: DownloadEntity, missingUrls: List<String>)
        fun onError(entity: DownloadEntity, error: Downloader.Error)
    }

    class DownloadRunnable(
        val entity: DownloadEntity,
        uiHandler: UiHandler
    ) : Runnable {
        /**
         * Set by reportError on the worker thread and read by UiHandler after the message
         * hand-off.
         */
        var error: Downloader.Error? = null
            private set
        /**
         * mpdText is assigned only on the download path. generateMpd reads it and runs only after
         * downloadMpd finished without error, so it is initialized there.
         */
        private lateinit var mpd: MediaPresentationDescription
        private lateinit var mpdText: String

        /**
         * Written by the scheduler and read by the worker between steps. A cancel does not
         * interrupt a step that is running, such as an HTTP call; it only stops the steps after
         * it.
         */
        @Volatile
        var cancelled = false
        /**
         * If the handler has been collected, finish posts nothing and no callback fires.
         */
        private val uiHandlerRef = WeakReference(uiHandler)
        val missingUrls = arrayListOf<String>()
        /**
         * Deletes the local manifest file. finish runs it on error, and cancelRunnable posts it on
         * cancel, so a failed or cancelled job's manifest file is removed.
         */
        val failCallback = Runnable { successCallback.run() }
        private val successCallback = Runnable { MpdUtils.deleteFile(entity.mpdFilePath) }

        override fun run() {
            try {
                // Even on this early return the finally block calls finish, which posts the job;
                // UiHandler then drops it because cancelled is set.
                if (cancelled) return
                if (!isLocalMpdPresent()) {
                    // no usable local mpd: download it and write the filtered copy
                    downloadMpd()
                    if (isDone()) return
                    generateMpd()
                    if (isDone()) return
                } else {
                    loadLocalMpd()
                    if (isDone()) return
                }

                // Reached only when a manifest was parsed without error, so mpd is initialized
                // here.
                computeMissingSegments()
            } finally {
                finish()
            }
        }

        private fun isDone() = cancelled || (error != null)

        private fun reportError(newErr: Downloader.Error) {
            LogHolder.logger.error(TAG, newErr.msg)
            error = newErr
        }

        /**
         * On error the file is deleted synchronously before the result is posted, so the deletion
         * has already happened when UiHandler handles the result.
         */
        private fun finish() {
            if (error != null) {
                failCallback.run()
            }

            uiHandlerRef.get()?.post(this)
        }

        private fun fetchResponse(): Response {
            val request = Request.Builder().url(entity.mpdUrl).build()

            return HttpClientProvider.client.newCall(request).execute()
        }

        /**
         * Reads the whole body as text and parses it. A non-successful status, for example 404,
         * becomes a NETWORK_ERROR whose message includes "code: 404". A successful response with
         * no body gets its own message. The response is closed in every case.
         */
        private fun downloadMpd() {
            val url = entity.mpdUrl

            var response: Response? = null
            try {
                response = fetchResponse()

                val body = response.body

                if (response.isSuccessful && body != null) {
                    mpdText = body.string()
                    mpd = MediaPresentationDescription.create(url, mpdText)
                } else {
                    reportError(
                        Downloader.Error(
                            Downloader.Error.TYPE.NETWORK_ERROR, if (!response.isSuccessful) {
                                "downloadMPD $url failed, code: ${response.code}"
                            } else {
                                "downloadMPD $url failed, response body null"
                            }
                        )
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
                reportError(
                    Downloader.Error(
                        Downloader.Error.TYPE.IO_EXCEPTION,
                        "downloadMPD $url failed, ${Log.getStackTraceString(e)}"
                    )
                )
            } catch (e: IllegalArgumentException) {
                // Failures raised while building the manifest from the text are classed as parser
                // errors here.
                reportError(
                    Downloader.Error(
                        Downloader.Error.TYPE.MPD_PARSER_ERROR,
                        "downloadMPD $url failed, ${Log.getStackTraceString(e)}"
                    )
                )
            } catch (e: IllegalStateException) {
                reportError(
                    Downloader.Error(
                        Downloader.Error.TYPE.ILLEGAL_STATE,
                        "downloadMPD $url failed, ${Log.getStackTraceString(e)}"
                    )
                )
            } finally {
                FileUtils.closeQuietly(TAG, response)
            }

        }

        /**
         * mpdFilePath is the file generateMpd writes, so this parses the filtered copy, not the
         * remote manifest.
         */
        private fun loadLocalMpd() {
            var reader: FileReader? = null
            // Errors from reading or parsing the local file are reported here; finish() then
            // deletes the local file.
            try {
                reader = FileReader(File(entity.mpdFilePath))
                mpd = MediaPresentationDescription.create(entity.mpdUrl, reader)
            } catch (e: IllegalArgumentException) {
                reportError(
                    Downloader.Error(
                        Downloader.Error.TYPE.MPD_PARSER_ERROR,
                        "loadLocalMpd ${entity.mpdUrl} failed, ${Log.getStackTraceString(e)}"
                    )
                )
            } catch (e: IOException) {
                reportError(
                    Downloader.Error(
                        Downloader.Error.TYPE.IO_EXCEPTION,
                        "loadLocalMpd ${entity.mpdUrl} failed, ${Log.getStackTraceString(e)}"
                    )
                )
            } finally {
                FileUtils.closeQuietly(TAG, reader)
            }
        }

        /**
         * Keeps only the representations whose ids come from getRepresentationIds, writes that
         * text to mpdFilePath and reparses it, so mpd and the saved file describe the same subset.
         * If any step fails, finish deletes the file that may have been partly written.
         */
        private fun generateMpd() {
            val url = entity.mpdUrl
            val outputMPDFile = entity.mpdFilePath
            val reps = MpdUtils.getRepresentationIds(mpd)
            val gen = GenSelectedRepMPD(reps, StringReader(mpdText), StringWriter())
            var fwriter: BufferedWriter? = null

            try {
                gen.generate()

                fwriter = BufferedWriter(FileWriter(outputMPDFile))
                fwriter.write(gen.getWriter().toString())
                fwriter.flush()

                mpd = MediaPresentationDescription.create(url, gen.getWriter().toString())
            } catch (e: XmlPullParserException) {
                reportError(
                    Downloader.Error(
                        Downloader.Error.TYPE.MPD_PARSER_ERROR,
                        "generateMPD $url failed, ${Log.getStackTraceString(e)}"
                    )
                )
            } catch (e: IllegalArgumentException) {
                reportError(
                    Downloader.Error(
                        Downloader.Error.TYPE.MPD_PARSER_ERROR,
                        "generateMPD $url failed, ${Log.getStackTraceString(e)}"
                    )
                )
            } catch (e: IOException) {
                reportError(
                    Downloader.Error(
                        Downloader.Error.TYPE.IO_EXCEPTION,
                        "generateMPD $url failed, ${Log.getStackTraceString(e)}"
                    )
                )
            } finally {
                FileUtils.closeQuietly(TAG, gen.getWriter())
                FileUtils.closeQuietly(TAG, fwriter)
            }
        }

        /**
         * Both lists come from the same mpd and are matched by index. Entry i of the localized
         * list is checked on disk, and if it has no content, remote entry i is queued. For
         * example, 10 segments with 3 lacking local content give totalSegmentsCount 10 and
         * downloadedSegmentsCount 7.
         */
        private fun computeMissingSegments() {
            val segmentUrls = MpdUtils.collectSegmentUrls(mpd)
            val localizedSegmentUrls =
                MpdUtils.collectSegmentUrls(mpd, entity.folderPath + "/")
            localizedSegmentUrls.forEachIndexed { index, url ->
                if (!isSegmentPresent(url)) {
                    missingUrls.add(segmentUrls[index])
                }
            }

            entity.totalSegmentsCount = segmentUrls.size
            // The entity receives the same list instance that onSuccess later gets as missingUrls.
            entity.needDownloadSegmentUrls = missingUrls
            entity.downloadedSegmentsCount = segmentUrls.size - missingUrls.size
            entity.contentProtections = MpdUtils.getContentProtections(mpd)

            LogHolder.logger.debug(TAG, "needDownloadSegmentUrls: (${missingUrls.size}/${segmentUrls.size})")
        }

        /**
         * The decision rests entirely on FileUtils.hasContent, so a manifest file that fails that
         * check sends the job down the download path again.
         */
        private fun isLocalMpdPresent(): Boolean = FileUtils.hasContent(File(entity.mpdFilePath))

        private fun isSegmentPresent(url: String): Boolean = FileUtils.hasContent(File(url))
    }

    companion object {
        private val TAG = "e"
    }
}
