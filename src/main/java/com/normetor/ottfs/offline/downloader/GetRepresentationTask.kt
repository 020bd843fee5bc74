/*
 * Downloads an MPD from mpdUrl on an AsyncTask background thread, parses it and gathers the
 * Representations of its first Period. The result goes to the Callback on the main thread.
 * fetchInBackground stores either the list or a Downloader.Error in fields, and onPostExecute
 * reads those fields to call one of onSuccess or onError. The callback is held weakly, so if it
 * has been collected by then, the result is dropped without notice.
 */
package com.normetor.ottfs.offline.downloader

import android.os.AsyncTask
import android.util.Log
import com.normetor.ottfs.download.util.FileUtils
import com.normetor.ottfs.download.util.HttpClientProvider
import com.normetor.ottfs.log.LogHolder
import com.normetor.ottfs.offline.dash.MediaPresentationDescription
import com.normetor.ottfs.offline.dash.Representation
import java.io.IOException
import java.lang.ref.WeakReference
import okhttp3.Request
import okhttp3.Response

class GetRepresentationTask(private val mpdUrl: String, callback: Callback) :
    AsyncTask<Any, Any, Any>() {
    private val callbackRef: WeakReference<Callback> = WeakReference(callback)
    private var error: Downloader.Error? = null
    private val representations = ArrayList<Representation>()

    override fun doInBackground(vararg params: Any): Any {
        // params are passed on as strings, but fetchInBackground ignores them and only uses mpdUrl.
        fetchInBackground(*params.filterIsInstance<String>().toTypedArray())
        return Unit
    }

    override fun onPostExecute(result: Any?) {
        // The cast routes the framework callback to the Unit overload below, which does the
        // reporting.
        onPostExecute(result as Unit)
    }

    @Throws(IOException::class)
    private fun fetchMpd(): Response {
        val client = HttpClientProvider.client
        val request = Request.Builder()
            .url(mpdUrl)
            .build()
        // execute blocks the background thread and throws IOException on network failure. A
        // malformed mpdUrl makes Request.Builder.url throw IllegalArgumentException, which
        // fetchInBackground reports as MPD_PARSER_ERROR.
        return client.newCall(request).execute()
    }

    protected fun fetchInBackground(vararg urls: String) {
        var response: Response? = null
        try {
            response = fetchMpd()
            // Recording an error does not stop the method, and parsing goes on. reportError
            // overwrites the field, so the last error recorded is the one delivered.
            if (!response.isSuccessful) {
                val msg = "GetRepresentation " + mpdUrl + " failed, code: " + response.code
                reportError(
                    Downloader.Error(
                        Downloader.Error.TYPE.NETWORK_ERROR,
                        msg
                    )
                )
            }
            if (response.body == null) {
                val msg = "GetRepresentation " + mpdUrl + " failed, response body null"
                reportError(
                    Downloader.Error(
                        Downloader.Error.TYPE.NETWORK_ERROR,
                        msg
                    )
                )
            }

            // string() reads the whole body into memory. It decodes by the charset in the content
            // type, or by UTF-8 when the content type gives none.
            val mpd = MediaPresentationDescription.create(mpdUrl, response.body!!.string())
            val repsList = collectRepresentations(mpd)
            representations.addAll(repsList)
        } catch (e: IOException) {
            val msg = "GetRepresentation " + mpdUrl + " failed, " + Log.getStackTraceString(e)
            reportError(
                Downloader.Error(
                    Downloader.Error.TYPE.IO_EXCEPTION,
                    msg
                )
            )
        } catch (e: IllegalArgumentException) {
            val msg = "GetRepresentation " + mpdUrl + " failed, " + Log.getStackTraceString(e)
            reportError(
                Downloader.Error(
                    Downloader.Error.TYPE.MPD_PARSER_ERROR,
                    msg
                )
            )
        } catch (e: IllegalStateException) {
            val msg = "GetRepresentation " + mpdUrl + " failed, " + Log.getStackTraceString(e)
            reportError(
                Downloader.Error(
                    Downloader.Error.TYPE.ILLEGAL_STATE,
                    msg
                )
            )
        } finally {
            FileUtils.closeQuietly(TAG, response)
        }
    }

    protected fun onPostExecute(result: Unit) {
        val callback = callbackRef.get() ?: return
        // Any recorded error wins, and representations gathered alongside it are not delivered.
        if (error == null) {
            callback.onSuccess(representations)
        } else {
            callback.onError(error!!)
        }
    }

    private fun reportError(error: Downloader.Error) {
        LogHolder.logError(TAG, error.msg)
        this.error = error
    }

    /**
     * Only the first Period is used, and its sets' Representations are joined in list order: sets
     * [v1, v2] and [a1] give [v1, v2, a1]. A set with no Representations adds nothing. No Periods,
     * or no AdaptationSets in the first one, records MPD_FORMAT_ERROR and returns an empty list.
     */
    private fun collectRepresentations(mpd: MediaPresentationDescription): List<Representation> {
        val representations = mutableListOf<com.normetor.ottfs.offline.dash.Representation>()
        if (mpd.periods.size == 0) {
            val msg = "GetRepresentation " + mpdUrl + " failed, period is empty"
            reportError(
                Downloader.Error(
                    Downloader.Error.TYPE.MPD_FORMAT_ERROR,
                    msg
                )
            )
            return representations
        }
        if (mpd.periods[0].adaptationSets.size == 0) {
            val msg = "GetRepresentation " + mpdUrl + " failed, adaptationSet is empty"
            reportError(
                Downloader.Error(
                    Downloader.Error.TYPE.MPD_FORMAT_ERROR,
                    msg
                )
            )
            return representations
        }
        mpd.periods[0].adaptationSets.forEach {
            representations += it.representations
        }
        return representations
    }

    interface Callback {
        fun onSuccess(representations: List<Representation>)

        fun onError(error: Downloader.Error)
    }

    companion object {
        private val TAG = GetRepresentationTask::class.java.simpleName
    }
}
