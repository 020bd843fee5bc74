/*
 * Keeps the state for DRM licence work on downloads: the application context, a main Handler, a
 * coroutine dispatcher, a DRM event dispatcher, and at most one current DrmSession and
 * DrmSessionManager. Other code in the package fills the session and manager through internal
 * setters. The companion builds a multi-session DefaultDrmSessionManager in download mode, whose
 * licence requests carry the given headers. releaseSessions tears down the session and the manager
 * and clears both fields. rotateDrmLicense hands this object to PrepareDrmSessionRoutine on a new
 * scope over the dispatcher.
 */
package com.normetor.player.download.domain

import android.content.Context
import android.os.Handler
import com.normetor.ottfs.player.data.BVDrmScheme
import com.normetor.ottfs.player.header.DefaultDrmLicenseHeader
import com.google.android.exoplayer.drm.DefaultDrmSessionManager
import com.google.android.exoplayer.drm.DrmSession
import com.google.android.exoplayer.drm.DrmSessionEventListener
import com.google.android.exoplayer.drm.DrmSessionManager
import com.google.android.exoplayer.drm.ExoMediaDrm
import com.google.android.exoplayer.drm.FrameworkMediaDrm
import com.google.android.exoplayer.drm.HttpMediaDrmCallback
import com.google.android.exoplayer.upstream.DefaultHttpDataSource
import com.google.android.exoplayer.util.Util
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class DownloadDrmManager(context: Context, mainHandler: Handler, dispatcher: CoroutineDispatcher) {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The UUID comes from bvDrmScheme.value and licences are fetched from drmLicenseUri.
         * drmRequestHeaders is used twice: as HTTP properties on each licence request, and as the
         * key request parameters of the manager.
         */
        private fun createDrmSessionManager(
            downloadDrmManager: DownloadDrmManager,
            bvDrmScheme: BVDrmScheme,
            provider: ExoMediaDrm.Provider,
            drmLicenseUri: String,
            drmRequestHeaders: Map<String, String>
        ): DefaultDrmSessionManager {
            // The user agent is built from the stored context and an empty application name, and
            // no transfer listener is attached.
            val defaultHttpDataSourceFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory()
                .setUserAgent(
                    Util.getUserAgent(
                        downloadDrmManager.context,
                        ""
                    )
                )
                .setTransferListener(null)

            // The callback returned by DefaultDrmLicenseHeader is the one that receives the
            // headers below and is given to the manager.
            val httpMediaDrmCallback: HttpMediaDrmCallback = DefaultDrmLicenseHeader().createDrmCallback(
                HttpMediaDrmCallback(drmLicenseUri, defaultHttpDataSourceFactory)
            )

            // Each header is set one at a time. A key that appears again replaces the earlier
            // value for that key.
            for (entry in drmRequestHeaders.entries) {
                httpMediaDrmCallback.setKeyRequestProperty(entry.key, entry.value)
            }

            // Multi-session lets the manager keep more than one session open at once.
            val sessionManager: DefaultDrmSessionManager = DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(bvDrmScheme.value, provider)
                .setKeyRequestParameters(drmRequestHeaders)
                .setMultiSession(true)
                .build(httpMediaDrmCallback)

            // Download mode
            sessionManager.setMode(2, null)
            // Stock DefaultDrmSessionManager has neither setKeySetIdsUtils(WidevineKeySetIdsUtils)
            // nor setIsLocalUrl, so neither is applied.

            return sessionManager
        }

        /**
         * Releases the session, with the shared event dispatcher, before releasing the manager.
         * Both fields are then nulled, so a second call does nothing and the getters return null.
         */
        private fun releaseSessions(downloadDrmManager: DownloadDrmManager) {
            downloadDrmManager.drmSession?.release(downloadDrmManager.eventDispatcher)
            downloadDrmManager.drmSessionManager?.release()
            downloadDrmManager.drmSession = null
            downloadDrmManager.drmSessionManager = null
        }
    }

    /**
     * Stores the application context rather than the given one, so this object does not keep a
     * shorter-lived context alive.
     */
    private val context: Context = context.applicationContext
    private val mainHandler: Handler = mainHandler
    private val dispatcher: CoroutineDispatcher = dispatcher
    /**
     * Created once and reused for every session release, so listeners added to it see each
     * release.
     */
    private val eventDispatcher: DrmSessionEventListener.EventDispatcher = DrmSessionEventListener.EventDispatcher()
    /**
     * Set from outside through setDrmSession and cleared only by releaseDrmSession.
     */
    private var drmSession: DrmSession? = null
    /**
     * Typed as DrmSessionManager, although its setter accepts only a DefaultDrmSessionManager.
     */
    private var drmSessionManager: DrmSessionManager? = null

    internal fun getEventDispatcher(): DrmSessionEventListener.EventDispatcher {
        return eventDispatcher
    }

    internal fun getDrmSession(): DrmSession? {
        return drmSession
    }

    internal fun setDrmSession(drmSession: DrmSession?) {
        this.drmSession = drmSession
    }

    internal fun getDrmSessionManager(): DrmSessionManager? {
        return drmSessionManager
    }

    internal fun setDrmSessionManager(drmSessionManager: DefaultDrmSessionManager?) {
        this.drmSessionManager = drmSessionManager
    }

    internal fun getApplicationContext(): Context {
        return context
    }

    internal fun getHandler(): Handler {
        return mainHandler
    }

    /**
     * Ignores both arguments and returns the same provider for every scheme.
     */
    private fun createMediaDrmProvider(downloadDrmManager: DownloadDrmManager, bvDrmScheme: BVDrmScheme): ExoMediaDrm.Provider {
        // Stock ExoPlayer has no newInstanceWithLevel: the default provider opens the framework
        // MediaDrm of the session manager's scheme at its default level.
        return FrameworkMediaDrm.DEFAULT_PROVIDER
    }

    internal fun getMediaDrmProvider(bvDrmScheme: BVDrmScheme): ExoMediaDrm.Provider =
        createMediaDrmProvider(this, bvDrmScheme)

    internal fun createSessionManager(
        bvDrmScheme: BVDrmScheme,
        provider: ExoMediaDrm.Provider,
        drmLicenseUri: String,
        drmRequestHeaders: Map<String, String>
    ): DefaultDrmSessionManager = createDrmSessionManager(this, bvDrmScheme, provider, drmLicenseUri, drmRequestHeaders)

    internal fun releaseDrmSession() = releaseSessions(this)

    /**
     * Opens a download-mode Widevine session on the downloaded manifest so its licence is fetched
     * again (PrepareDrmSessionRoutine); the outcome goes to the tracker's rotation status.
     */
    fun rotateDrmLicense(params: DrmRequestParams) {
        // Each call builds a fresh CoroutineScope on dispatcher. The scope is not stored, so
        // nothing in this class cancels it.
        PrepareDrmSessionRoutine(CoroutineScope(dispatcher), params, this).invoke()
    }
}
