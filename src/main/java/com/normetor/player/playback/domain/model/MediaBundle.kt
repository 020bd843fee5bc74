/*
 * Describes media to play, either online or offline, and turns each kind into a Playback through
 * the same Playback.create call. The online kind passes on its own DRM, PSE config and D3 flag.
 * The offline kind fixes DRM and D3 and passes its stored key set, cache and stream keys instead.
 */
package com.normetor.player.playback.domain.model

import com.normetor.ottfs.player.data.BVDrmScheme
import com.google.android.exoplayer.offline.StreamKey
import com.google.android.exoplayer.upstream.cache.Cache

sealed interface MediaBundle {

    /**
     * Returns whatever Playback.create returns, so callers must handle null.
     */
    fun mapToPlayback(): Playback?

    data class OnlineMediaBundle(
        val drm: Drm,
        val content: Content,
        val manifest: Manifest,
        val mediaSourceTypeList: List<String>,
        val thumbnailSeekingUrl: String?,
        val pseConfig: PseConfig = PseConfig(),
        val d3Config: Boolean = false,
    ) : MediaBundle {
        // Offline-only arguments are left out, so create's defaults apply to them.
        override fun mapToPlayback(): Playback? {
            return Playback.create(
                manifest = manifest,
                content = content,
                drm = drm,
                pseConfig = pseConfig,
                enableD3 = d3Config
            )
        }
    }

    data class OfflineMediaBundle(
        val content: Content,
        val manifest: Manifest,
        val streamKeys: List<StreamKey>? = null,
        val keySetId: List<Byte>? = null,
        val playbackSource: Cache? = null,
        val pseConfig: Boolean = false, // todo support OfflineMedia PSE
        val forceLevel3: Boolean = false,
    ) : MediaBundle {
        /**
         * Always uses a Drm named after BVDrmScheme.WIDEVINE and turns D3 off, whatever this
         * bundle holds.
         */
        override fun mapToPlayback(): Playback? {
            return Playback.create(
                manifest = manifest,
                content = content,
                drm = Drm(name = BVDrmScheme.WIDEVINE.name),
                enableD3 = false,
                keySetId = keySetId,
                playbackSource = playbackSource,
                streamKeys = streamKeys,
                forceLevel3 = forceLevel3
            )
        }
    }

}
