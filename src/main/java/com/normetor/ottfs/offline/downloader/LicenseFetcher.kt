/*
 * Fetches offline DRM licenses for download entities and reports each outcome on the main thread.
 * download() builds a DrmInfo and a LicenseFetchRunnable for the entity, posts the runnable to the
 * worker thread and records it in runnables by entity id. The runnable acquires a DRM session, and
 * its event listener turns key-loaded or error events into a result message for ResultHandler.
 * ResultHandler ignores cancelled runnables, removes finished ones from the map, and then calls
 * onSuccess or onError. cancel() and a repeated download() for the same id mark the earlier
 * runnable cancelled so that its late result is dropped.
 */
package com.normetor.ottfs.offline.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.collection.ArrayMap
import com.normetor.ottfs.log.LogHolder
import com.normetor.ottfs.offline.dash.ContentProtection
import com.normetor.ottfs.offline.db.entity.DownloadEntity
import com.normetor.ottfs.player.data.BVDrmData
import com.normetor.ottfs.player.data.BVDrmScheme
import com.normetor.ottfs.player.extensions.buildDrmSessionManagerV18
import com.normetor.ottfs.player.extensions.buildKKDRMSessionManager
import com.normetor.ottfs.player.extensions.buildKKDRMSessionManagerClearKey
import com.normetor.ottfs.player.extensions.buildMediaDrmProvider
import com.google.android.exoplayer.C
import com.google.android.exoplayer.Format
import com.google.android.exoplayer.drm.DrmInitData
import com.google.android.exoplayer.drm.DrmSession
import com.google.android.exoplayer.drm.DrmSessionEventListener
import com.google.android.exoplayer.drm.DrmSessionManager
import com.google.android.exoplayer.drm.ExoMediaDrm
import com.google.android.exoplayer.source.MediaSource
import com.google.android.exoplayer.upstream.LoadErrorHandlingPolicy
import java.lang.ref.WeakReference

internal class LicenseFetcher(
    applicationContext: Context,
    private val workerThread: WorkerThread,
    callback: LicenseCallback
) {
    interface LicenseCallback {
        fun onSuccess(entity: DownloadEntity)
        fun onError(entity: DownloadEntity, error: Downloader.Error)
    }

    companion object {
        private const val TAG = "e"
    }

    private val context = applicationContext
    /**
     * Holds at most one runnable per entity id, because download() cancels and removes any earlier
     * entry before storing the new one.
     */
    private val runnables = ArrayMap<Int, LicenseFetchRunnable>()
    private val handler: ResultHandler = ResultHandler(this, callback)

    /**
     * Picks the DRM UUID and content protection from the scheme. PLAYREADY uses the PlayReady UUID
     * and the first PlayReady protection, and every other scheme, CLEARKEY included, uses the
     * Widevine UUID and the first Widevine protection.
     */
    class DrmInfo(
        private val drmData: BVDrmData,
        contentProtections: List<ContentProtection>
    ) {
        private val uuid = when (drmData.scheme) {
            BVDrmScheme.PLAYREADY -> C.PLAYREADY_UUID
            else -> C.WIDEVINE_UUID
        }
        private val protection = if (drmData.scheme == BVDrmScheme.PLAYREADY) {
            contentProtections.firstOrNull { it.isPlayReady }
        } else {
            contentProtections.firstOrNull { it.isWidevine }
        }

        // Carries one SchemeData with the license server URL and the chosen protection's pssh,
        // which is null when no protection matched.
        val initData = DrmInitData(
            DrmInitData.SchemeData(
                uuid,
                drmData.serverUrl,
                "video/mp4",
                protection?.pssh
            )
        )

        // Chooses a session-manager builder by scheme and switches each into mode 2. The CLEARKEY
        // and default branches force-unwrap provider, so a null provider throws there, while the
        // PlayReady branch ignores both provider and loadErrorHandlingPolicy.
        fun buildSessionManager(
            context: Context,
            provider: ExoMediaDrm.Provider?,
            loadErrorHandlingPolicy: LoadErrorHandlingPolicy?
        ): DrmSessionManager {
            // mode 2: offline (download) mode
            val manager = when (drmData.scheme) {
                BVDrmScheme.PLAYREADY -> {
                    drmData.buildKKDRMSessionManager(context).apply {
                        setMode(2)
                    }
                }

                BVDrmScheme.CLEARKEY -> {
                    drmData.buildKKDRMSessionManagerClearKey(provider!!).apply {
                        this.setMode(2, null)
                    }
                }

                else -> {
                    drmData.buildDrmSessionManagerV18(provider!!, loadErrorHandlingPolicy).apply {
                        this.setMode(2, null)
                        // Stock DefaultDrmSessionManager has no setKeySetIdsUtils(WidevineKeySetIdsUtils),
                        // so it is not applied.
                    }
                }

            }
            return manager
        }

        fun createMediaDrmProvider(): ExoMediaDrm.Provider? {
            return drmData.buildMediaDrmProvider()
        }
    }

    /**
     * An unknown id does nothing. A runnable that is already running still posts its result, and
     * handleMessage drops that result because cancelled is set.
     */
    fun cancel(entity: DownloadEntity) {
        runnables[entity.id]?.let {
            it.cancelled = true
            runnables.remove(entity.id)
        }
    }

    fun download(entity: DownloadEntity, drmData: BVDrmData) {
        LogHolder.logger.log(TAG, "execute ${entity.id} runnable")

        runnables[entity.id]?.let {
            // cancel the old runnable
            it.cancelled = true
            runnables.remove(entity.id)
        }

        // Built fresh on every call from the entity's own contentProtections.
        val drmInfo = DrmInfo(drmData, entity.contentProtections)

        // The runnable's property initializers build the provider and session manager here on the
        // calling thread, before it is posted.
        val runnable = LicenseFetchRunnable(
            entity,
            workerThread,
            context,
            handler,
            DrmSessionEventListener.EventDispatcher(),
            drmInfo
        )
        workerThread.post(runnable)
        runnables[entity.id] = runnable
    }

    /**
     * Keeps the result handler only through a WeakReference, so results are lost once the
     * ResultHandler is collected. run() only starts the acquisition, and completion arrives later
     * through eventListener.
     */
    class LicenseFetchRunnable(
        val entity: DownloadEntity,
        private val workerThread: WorkerThread,
        context: Context,
        uiHandler: ResultHandler,
        private val dispatcher: DrmSessionEventListener.EventDispatcher,
        drmInfo: DrmInfo
    ) : Runnable {
        private val handlerRef = WeakReference(uiHandler)

        init {
            Handler(workerThread.looper)
        }

        private val provider = drmInfo.createMediaDrmProvider()
        private val sessionManager = drmInfo.buildSessionManager(context, provider, null)
        private val initData = drmInfo.initData

        private var session: DrmSession? = null
        /**
         * Stays null on success. fail() keeps the first non-null error, so later events cannot
         * overwrite it.
         */
        var error: Downloader.Error? = null

        /**
         * Volatile because cancel() writes it on the caller's thread, while run() and
         * handleMessage read it on the worker and main threads.
         */
        @Volatile
        var cancelled = false

        private val eventListener = object : DrmSessionEventListener {

            // Shared end path for every event: it records the error, releases the session and
            // manager, and posts this runnable to the main thread.
            private fun fail(e: Downloader.Error?) {
                error = error ?: e
                release()
                handlerRef.get()?.postResult(this@LicenseFetchRunnable)
            }

            // Loaded keys are the success case. Passing null leaves error unset, so handleMessage
            // calls onSuccess.
            override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
                fail(null)
            }

            // Removing or restoring keys has no place in a license download, so both are reported
            // as ILLEGAL_STATE.
            override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
                fail(
                    Downloader.Error(Downloader.Error.TYPE.ILLEGAL_STATE, "should not invoke onDrmKeysRemoved() while downloading")
                )
            }

            override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
                fail(
                    Downloader.Error(Downloader.Error.TYPE.ILLEGAL_STATE, "should not invoke onDrmKeysRestored() while downloading")
                )
            }

            override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, e: Exception) {
                fail(
                    Downloader.Error(Downloader.Error.TYPE.ILLEGAL_STATE, e.message ?: "onDrmSessionManagerError() with null error")
                )
            }
        }

        /**
         * session is null when acquisition never ran or failed, but the manager is released in
         * every case.
         */
        private fun release() {
            session?.release(dispatcher)
            sessionManager.release()
        }

        override fun run() {
            // If the runnable was cancelled before it ran, resources are freed and no result is
            // posted.
            if (cancelled) {
                release()
                return
            }
            // Listener events are delivered through the main-looper ResultHandler, so fail() runs
            // on the main thread. The force-unwrap throws if that handler has already been
            // collected.
            dispatcher.addEventListener(handlerRef.get()!!, eventListener)
            sessionManager.prepare()
            session = sessionManager.acquireSession(
                workerThread.looper,
                dispatcher,
                Format.Builder()
                    .setDrmInitData(initData)
                    .build()
            )
            // A null session produces no listener events, so the error is posted directly here.
            if (session == null) {
                release()
                error = Downloader.Error(Downloader.Error.TYPE.ILLEGAL_STATE, "can not acquire media session")
                handlerRef.get()?.postResult(this)
            }
        }
    }

    /**
     * Runs on the main looper. Message what 0 carries a finished LicenseFetchRunnable in obj.
     */
    class ResultHandler(private val downloadTask: LicenseFetcher, private val callback: LicenseCallback) : Handler(Looper.getMainLooper()) {
        fun postResult(runnable: LicenseFetchRunnable) {
            obtainMessage().apply {
                this.what = 0
                this.obj = runnable
            }.sendToTarget()
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what) {
                0 -> {
                    val runnable = msg.obj as LicenseFetchRunnable
                    if (runnable.cancelled) return // delete task or release downloader will delete runnable from map
                    // A runnable that gets this far was never replaced, because replacing it would
                    // have marked it cancelled. The removal by id therefore deletes only this
                    // runnable's own entry.
                    downloadTask.runnables.remove(runnable.entity.id)
                    if (runnable.error != null) {
                        callback.onError(runnable.entity, runnable.error!!)
                    } else {
                        callback.onSuccess(runnable.entity)
                    }
                }
            }
        }
    }
}
