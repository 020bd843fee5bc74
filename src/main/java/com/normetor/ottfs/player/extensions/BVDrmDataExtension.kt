/*
 * Extension builders that turn a BVDrmData into the DRM objects the player uses.
 * buildMediaDrmProvider chooses how the platform MediaDrm is opened for the scheme. The provider
 * it returns is the input both DefaultDrmSessionManager builders take: one is for license-server
 * playback and one for ClearKey keys held in customData. buildKKDRMSessionManager builds its
 * session manager straight from the context, and buildQueryString encodes the header and data maps
 * for license requests.
 */
package com.normetor.ottfs.player.extensions

import android.content.Context
import android.net.Uri
import com.normetor.ottfs.player.HttpClientProvider
import com.normetor.ottfs.player.data.BVDrmData
import com.normetor.ottfs.player.data.BVDrmScheme
import com.google.android.exoplayer.drm.DefaultDrmSessionManager
import com.google.android.exoplayer.drm.DummyExoMediaDrm
import com.google.android.exoplayer.drm.ExoMediaDrm
import com.google.android.exoplayer.drm.FrameworkMediaDrm
import com.google.android.exoplayer.drm.HttpMediaDrmCallback
import com.google.android.exoplayer.drm.LocalMediaDrmCallback
import com.google.android.exoplayer.drm.UnsupportedDrmException
import com.google.android.exoplayer.drm.kkdrm.KKDRMSessionManager
import com.google.android.exoplayer.upstream.DefaultHttpDataSource
import com.google.android.exoplayer.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer.util.Util

/**
 * Multi-session lets more than one DRM session be open at once, and customData is sent both as
 * key-request parameters and, encoded, as the X-Custom-Data header.
 */
internal fun BVDrmData.buildDrmSessionManagerV18(
    mediaDrmProvider: ExoMediaDrm.Provider,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy?
): DefaultDrmSessionManager = DefaultDrmSessionManager.Builder()
    .setUuidAndExoMediaDrmProvider(scheme.value, mediaDrmProvider)
    .setKeyRequestParameters(customData)
    .setMultiSession(true).apply {
        // Without a policy the builder keeps its own default load-error handling.
        if (loadErrorHandlingPolicy != null) {
            setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        }
    }
    .build(
        drmLicenseHeader.createDrmCallback(
            HttpMediaDrmCallback(
                serverUrl, DefaultHttpDataSource.Factory()
                    .setUserAgent(HttpClientProvider.getUserAgent())
                    .setTransferListener(null)
            )
        ).apply {
            // Each header is set only when its map is non-empty, because buildQueryString returns
            // null for an empty map.
            buildQueryString(customHeaders)?.let {
                setKeyRequestProperty("X-Custom-Header", it)
            }
            buildQueryString(customData)?.let {
                setKeyRequestProperty("X-Custom-Data", it)
            }
        }
    )

/**
 * The reduce lambda's first parameter is the accumulator, so each new pair goes in front: entries
 * a=1 then b=2 give "b=2&a=1". An empty map yields null, which also keeps reduce from throwing on
 * an empty list.
 */
private fun buildQueryString(map: HashMap<String, String>): String? {
    return if (map.isNotEmpty()) {
        map.entries.map {
            Uri.encode(it.key) + "=" + Uri.encode(it.value)
        }.reduce { s, acc -> "$acc&$s" }
    } else {
        null
    }
}

/**
 * Passes the raw customHeaders and customData maps, unencoded, unlike the header strings built in
 * buildDrmSessionManagerV18.
 */
internal fun BVDrmData.buildKKDRMSessionManager(context: Context): KKDRMSessionManager {
    return KKDRMSessionManager(
        context,
        serverUrl,
        scheme.value,
        customHeaders,
        customData,
        false
    )
}

internal fun BVDrmData.buildKKDRMSessionManagerClearKey(mediaDrmProvider: ExoMediaDrm.Provider): DefaultDrmSessionManager {
    // A missing key or kid throws UnsupportedDrmException with REASON_INSTANTIATION_ERROR, with a
    // plain Exception carrying the message as its cause.
    val k = customData["key"] ?: throw Exception("No enough information for supporting ClearKey").let { e ->
        throw UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e)
    }

    val kid = customData["kid"] ?: throw Exception("No enough information for supporting ClearKey").let { e ->
        throw UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e)
    }

    // The two values are inserted as given, without escaping. LocalMediaDrmCallback answers each
    // key request with these bytes, so no license server is contacted.
    val keyResponse = """{"keys":[{"kty":"oct","k":"$k","kid":"$kid"}],"type":"temporary"}""".toByteArray()

    val drmCallback = LocalMediaDrmCallback(keyResponse)

    return DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(scheme.value, mediaDrmProvider).setMultiSession(true).build(drmCallback)
}

/**
 * Returns null for schemes other than WIDEVINE and CLEARKEY, but throws for Widevine below API 18.
 */
internal fun BVDrmData.buildMediaDrmProvider(): ExoMediaDrm.Provider? {
    return when (scheme) {
        BVDrmScheme.WIDEVINE -> {
            if (Util.SDK_INT < 18) {
                throw UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, Exception("API level below 18 not support Widevine"))
            } else {
                // Stock ExoPlayer has no newInstanceWithLevel: the framework MediaDrm is opened as
                // FrameworkMediaDrm.DEFAULT_PROVIDER does, and forceLevel3 asks it for security
                // level 3.
                ExoMediaDrm.Provider { uuid ->
                    try {
                        FrameworkMediaDrm.newInstance(uuid).also {
                            if (forceLevel3) it.setPropertyString("securityLevel", "L3")
                        }
                    } catch (e: UnsupportedDrmException) {
                        // When the framework cannot create the DRM instance, the provider returns
                        // a DummyExoMediaDrm instead of propagating the exception.
                        DummyExoMediaDrm()
                    }
                }
            }
        }
        // ClearKey uses the library's default framework provider, so forceLevel3 has no effect
        // here.
        BVDrmScheme.CLEARKEY -> FrameworkMediaDrm.DEFAULT_PROVIDER
        else -> null
    }

}
