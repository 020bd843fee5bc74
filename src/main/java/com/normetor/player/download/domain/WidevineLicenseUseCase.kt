/*
 * Gets an offline licence by driving ExoPlayer's DRM session synchronously. A
 * DefaultDrmSessionManager in download mode, fed by an HttpMediaDrmCallback, acquires a session on
 * a private HandlerThread. The calling thread blocks on ConditionVariables until the session
 * reports keys or an error, then reads the result, releases everything on that thread and stops
 * it.
 */
package com.normetor.player.download.domain

import android.content.Context
import android.os.ConditionVariable
import android.os.Handler
import android.os.HandlerThread
import com.google.android.exoplayer.C
import com.google.android.exoplayer.drm.DefaultDrmSessionManager
import com.google.android.exoplayer.drm.DrmSession
import com.google.android.exoplayer.drm.DrmSessionEventListener
import com.google.android.exoplayer.drm.ExoMediaDrm
import com.google.android.exoplayer.drm.FrameworkMediaDrm
import com.google.android.exoplayer.drm.HttpMediaDrmCallback
import com.google.android.exoplayer.source.MediaSource
import com.google.android.exoplayer.upstream.DefaultHttpDataSource
import com.google.android.exoplayer.util.Util
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Fetches the offline Widevine licence of a format from the licence server, with the request
 * headers, and returns its key set id. A refused request throws IllegalStateException caused by
 * the session's error.
 */
class WidevineLicenseUseCase(private val context: Context, private val dispatcher: CoroutineDispatcher) {

    suspend fun fetchOfflineLicenseWithSyncDownload(params: DrmLicenseParams): ByteArray? = withContext(dispatcher) {
        val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(context, ""))
        val drmCallback = HttpMediaDrmCallback(params.drmServerUrl, dataSourceFactory)
        params.drmHeaders?.forEach { (key, value) -> drmCallback.setKeyRequestProperty(key, value) }
        val mediaDrmProvider = ExoMediaDrm.Provider { uuid ->
            FrameworkMediaDrm.newInstance(uuid).also {
                if (params.forceLevel3) it.setPropertyString("securityLevel", "L3")
            }
        }
        val sessionManager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, mediaDrmProvider)
            .build(drmCallback)
        // A null key set id in download mode asks the server for a new offline licence rather than
        // using a stored one.
        sessionManager.setMode(DefaultDrmSessionManager.MODE_DOWNLOAD, null)

        // DRM sessions need a Looper. This thread provides it, and every call on the manager and
        // session runs on it.
        val thread = HandlerThread("UniDownloader:License").apply { start() }
        val handler = Handler(thread.looper)
        val answered = ConditionVariable()
        val eventDispatcher = DrmSessionEventListener.EventDispatcher()
        // Either outcome opens the gate, so block returns on success and failure alike. The
        // listeners run on the licence thread.
        eventDispatcher.addEventListener(handler, object : DrmSessionEventListener {
            override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) = answered.open()
            override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) =
                answered.open()
        })
        var session: DrmSession? = null
        // prepare has to come before acquireSession, and both run here so the session lives on the
        // looper it was given.
        handler.post {
            sessionManager.prepare()
            session = sessionManager.acquireSession(thread.looper, eventDispatcher, params.format)
        }
        answered.block()
        // The session tells its listeners before it records the outcome, both on its own thread.
        runOn(handler) {}
        val error = session?.error
        val keySetId = session?.offlineLicenseKeySetId
        // The session and manager are released on the licence thread they were used on, and runOn
        // waits for this before the thread quits.
        runOn(handler) {
            session?.release(eventDispatcher)
            sessionManager.release()
        }
        thread.quit()
        // A session error is an IOException, which callers take for a storage failure.
        if (error != null) throw IllegalStateException("Offline licence not obtained", error)
        keySetId
    }

    /**
     * Posts block to the licence thread and waits for it. Because the handler runs messages in
     * order, even an empty block returns only after everything posted before it.
     */
    private fun runOn(handler: Handler, block: () -> Unit) {
        val done = ConditionVariable()
        handler.post {
            block()
            done.open()
        }
        done.block()
    }
}
