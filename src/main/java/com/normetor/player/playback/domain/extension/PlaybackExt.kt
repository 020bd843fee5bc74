/*
 * Turns a Playback into the BVPlayerSource the player takes and sets the Playback's DRM license
 * strategy. The three-argument overload copies the Playback with a new url and start time and
 * passes the copy to the one-argument overload. That overload gathers the DRM fields, live-offset
 * settings, caching flags and offline stream keys into one source. The license header comes from
 * the strategy held when conversion runs, so setDrmLicenseMode belongs before it.
 */
package com.normetor.player.playback.domain.extension

import com.normetor.ottfs.player.data.BVDrmData
import com.normetor.ottfs.player.data.BVDrmScheme
import com.normetor.ottfs.player.data.BVLiveSourceConfig
import com.normetor.ottfs.player.data.BVPlayerSource
import com.normetor.player.playback.domain.model.Playback
import com.normetor.player.playback.domain.model.mode.DefaultDrmLicenseMode
import com.normetor.player.playback.domain.model.mode.DrmLicenseStrategy
import java.util.Locale

internal fun Playback.toBVPlayerSource(
    url: String,
    startTimeMs: Long?,
    playWhenReady: Boolean
): BVPlayerSource {
    // copy leaves the receiver unchanged, so the caller's Playback keeps its own url and start
    // time.
    return this.copy(url = url, startTimeMs = startTimeMs).toBVPlayerSource(playWhenReady)
}

internal fun Playback.toBVPlayerSource(playWhenReady: Boolean): BVPlayerSource {
    // Inside the lambda drmScheme is still the Playback's string property, because the local of
    // the same name is not in scope until after this statement. Matching is by enum name after
    // uppercasing, and an unmatched string gives NONE.
    val drmScheme = BVDrmScheme.entries.firstOrNull {
        it.name == drmScheme.uppercase(Locale.getDefault())
    } ?: BVDrmScheme.NONE
    return BVPlayerSource(
        url = url,
        bvDrmData = BVDrmData(
            serverUrl = drmLicenseUrl,
            scheme = drmScheme,
            drmLicenseHeader = drmLicenseStrategy.provideDrmLicenseHeader(token),
            customHeaders = drmCustomHeaders,
            customData = drmCustomData,
            keySetId = drmOfflineKeySetId,
            forceLevel3 = drmForceLevel3
        ),
        startPosition = startTimeMs,
        bvLiveSourceConfig = BVLiveSourceConfig(
            targetLiveOffset = ultraLowLiveConfig.targetLiveOffset,
            maxLiveOffset = ultraLowLiveConfig.maxLiveOffset,
            minLiveOffset = ultraLowLiveConfig.minLiveOffset,
            minPlaybackSpeed = ultraLowLiveConfig.minPlaybackSpeed,
            maxPlaybackSpeed = ultraLowLiveConfig.maxPlaybackSpeed
        ),
        preCacheEnable = preCacheEnable,
        playWhenReady = playWhenReady,
        offlineCache = offlinePlaybackCache,
        streamKeys = offlineStreamKeys
    )
}

internal fun Playback.setDrmLicenseMode(mode: DrmLicenseStrategy?) {
    // A null mode falls back to a new DefaultDrmLicenseMode, so the strategy is never left null
    // here.
    drmLicenseStrategy = mode ?: DefaultDrmLicenseMode()
}
