/*
 * Sets up a Widevine DRM session for a downloaded DASH stream. It reads the local manifest, takes
 * the Widevine PSSH into a Format, builds and stores a session manager on DownloadDrmManager, and
 * registers a releasing listener. It then prepares the manager and acquires the session on the
 * owner's handler looper, and all session state lives on the owner.
 */
package com.normetor.player.download.domain

import android.util.Log
import com.normetor.ottfs.offline.dash.MediaPresentationDescription
import com.normetor.ottfs.player.data.BVDrmScheme
import com.normetor.player.download.domain.listener.DownloadEventListener
import com.normetor.player.download.domain.util.DownloadUtil
import com.normetor.player.download.domain.util.ManifestUtil
import com.google.android.exoplayer.C
import com.google.android.exoplayer.Format
import com.google.android.exoplayer.drm.DrmInitData
import java.io.File
import java.io.FileReader
import kotlinx.coroutines.CoroutineScope

class PrepareDrmSessionRoutine(
    private val scope: CoroutineScope,
    private val params: DrmRequestParams,
    private val owner: DownloadDrmManager
) {
    fun invoke() {
        try {
            // mpdUrl is treated as a local file path here and is not fetched over the network.
            val file = File(params.mpdUrl)
            val fileReader = FileReader(file)
            val mpd = MediaPresentationDescription.create(params.mpdUrl, fileReader)
            val contentProtections = ManifestUtil.getDownloadContentProtections(mpd)
            val scheme = C.WIDEVINE_UUID
            // If the manifest has no Widevine protection, the routine returns before it changes
            // any owner state.
            val widevineProtection = contentProtections.firstOrNull { protection -> protection.isWidevine }
                ?: run {
                    Log.e("a0", "Can't found Widevine content protection")
                    return
                }
            val drmInitData = DrmInitData(
                DrmInitData.SchemeData(
                    scheme,
                    params.drmServerUrl,
                    "video/mp4",
                    widevineProtection.pssh
                )
            )
            
            val format = Format.Builder()
                .setDrmInitData(drmInitData).build()
            val bvScheme = BVDrmScheme.WIDEVINE
            val mediaDrmProvider = owner.getMediaDrmProvider(bvScheme)
            val drmSessionManager =
                owner.createSessionManager(bvScheme, mediaDrmProvider, params.drmServerUrl, params.drmHeaders)
            owner.setDrmSessionManager(drmSessionManager)
            // The listener is added before acquisition, so events raised while acquiring reach it;
            // ReleaseDrmSessionAction lets it release the session.
            owner.getEventDispatcher().addEventListener(
                owner.getHandler(),
                DownloadEventListener(
                    DownloadUtil.getDownloadTracker(owner.getApplicationContext()),
                    params.mpdUrl,
                    ReleaseDrmSessionAction(owner)
                )
            )
            // ExoPlayer requires prepare before acquireSession. If the owner returns no manager,
            // the ?. calls skip both steps.
            owner.getDrmSessionManager()?.prepare()
            owner.setDrmSession(
                owner.getDrmSessionManager()?.acquireSession(
                    owner.getHandler().looper, owner.getEventDispatcher(), format
                )
            )
            // A null session leaves nothing usable, so the owner's DRM session state is released.
            if (owner.getDrmSession() == null) {
                owner.releaseDrmSession()
            }
        } catch (error: Exception) {
            // Any failure, such as a missing file or a bad manifest, is logged and not passed on
            // to the caller.
            Log.d("a0", "error: $error")
        }
    }
}
