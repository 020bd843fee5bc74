package com.normetor.ottfs.player.extensions

import android.content.Context
import com.normetor.ottfs.player.BVPlayerParameters
import com.normetor.ottfs.player.data.BVDrmScheme
import com.normetor.ottfs.player.data.BVPlayerSource
import com.normetor.ottfs.player.error.LoadErrorPolicyAdapter
import com.google.android.exoplayer.drm.DrmSessionManager
import com.google.android.exoplayer.drm.ExoMediaDrm
import com.google.android.exoplayer.upstream.LoadErrorHandlingPolicy

/**
 * Creates a [DrmSessionManager] from this runtime [com.normetor.ottfs.player.BVPlayerParameters].
 */
fun BVPlayerParameters.buildDrmSessionManager(context: Context, mediaDrmProvider: ExoMediaDrm.Provider?): DrmSessionManager {
    // A null drmData or a null scheme falls to the else branch, which returns the dummy session
    // manager, so clear content needs no provider.
    return when (drmData?.scheme) {
        // WIDEVINE and CLEARKEY assert mediaDrmProvider is non-null and throw if it is null;
        // PLAYREADY builds from context and ignores the provider.
        // Stock DefaultDrmSessionManager has neither setKeySetIdsUtils(WidevineKeySetIdsUtils) nor
        // setIsLocalUrl, so neither is applied.
        BVDrmScheme.WIDEVINE -> drmData.buildDrmSessionManagerV18(mediaDrmProvider!!, loadErrorPolicy?.let { LoadErrorPolicyAdapter(it) })

        BVDrmScheme.CLEARKEY -> drmData.buildKKDRMSessionManagerClearKey(mediaDrmProvider!!)
        BVDrmScheme.PLAYREADY -> drmData.buildKKDRMSessionManager(context)
        else -> DrmSessionManager.getDummyDrmSessionManager()
    }
}

/**
 * Returns media drm provider from [BVDrmData.buildMediaDrmProvider].
 */
fun BVPlayerParameters.buildMediaDrmProvider(): ExoMediaDrm.Provider? = drmData?.buildMediaDrmProvider()

/**
 * Creates a [DrmSessionManager] for this [BVPlayerSource]: the same schemes as the
 * [BVPlayerParameters] version, with the given load error policy for the Widevine licence.
 */
fun BVPlayerSource.buildDrmSessionManager(
    context: Context,
    mediaDrmProvider: ExoMediaDrm.Provider?,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy?
): DrmSessionManager {
    return when (bvDrmData?.scheme) {
        BVDrmScheme.WIDEVINE -> bvDrmData.buildDrmSessionManagerV18(mediaDrmProvider!!, loadErrorHandlingPolicy)
        BVDrmScheme.CLEARKEY -> bvDrmData.buildKKDRMSessionManagerClearKey(mediaDrmProvider!!)
        BVDrmScheme.PLAYREADY -> bvDrmData.buildKKDRMSessionManager(context)
        else -> DrmSessionManager.getDummyDrmSessionManager()
    }
}
