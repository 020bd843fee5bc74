package com.normetor.ottfs.player.extensions

import android.content.Context
import com.normetor.ottfs.player.BVPlayerParameters
import com.normetor.ottfs.player.data.BVDrmScheme
import com.normetor.ottfs.player.error.LoadErrorPolicyAdapter
import com.google.android.exoplayer.drm.DrmSessionManager
import com.google.android.exoplayer.drm.ExoMediaDrm
import com.google.android.exoplayer.drm.WidevineKeySetIdsUtils
import kotlin.text.startsWith

/**
 * Creates a [DrmSessionManager] from this runtime [com.normetor.ottfs.player.BVPlayerParameters].
 */
fun BVPlayerParameters.buildDrmSessionManager(context: Context, mediaDrmProvider: ExoMediaDrm.Provider?): DrmSessionManager {
    // A null drmData or a null scheme falls to the else branch, which returns the dummy session
    // manager, so clear content needs no provider.
    return when (drmData?.scheme) {
        // WIDEVINE and CLEARKEY assert mediaDrmProvider is non-null and throw if it is null;
        // PLAYREADY builds from context and ignores the provider.
        BVDrmScheme.WIDEVINE -> drmData.buildDrmSessionManagerV18(mediaDrmProvider!!, loadErrorPolicy?.let { LoadErrorPolicyAdapter(it) })
            .apply {
                setKeySetIdsUtils(WidevineKeySetIdsUtils(context))
                // Any URL not starting with "http" (case-insensitive) counts as local; "https"
                // already starts with "http", so the second check never changes the result.
                setIsLocalUrl(isLocalUrl())
            }

        BVDrmScheme.CLEARKEY -> drmData.buildKKDRMSessionManagerClearKey(mediaDrmProvider!!)
        BVDrmScheme.PLAYREADY -> drmData.buildKKDRMSessionManager(context)
        else -> DrmSessionManager.getDummyDrmSessionManager()
    }
}

/**
 * Whether the video URL is not an HTTP(S) address.
 */
private fun BVPlayerParameters.isLocalUrl(): Boolean =
    !videoUrl.startsWith("http", ignoreCase = true) && !videoUrl.startsWith("https", ignoreCase = true)

/**
 * Returns media drm provider from [BVDrmData.buildMediaDrmProvider].
 */
fun BVPlayerParameters.buildMediaDrmProvider(): ExoMediaDrm.Provider? = drmData?.buildMediaDrmProvider()
