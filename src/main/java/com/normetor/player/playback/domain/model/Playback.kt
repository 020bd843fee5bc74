/*
 * Describes everything the player needs to start one item, and builds it from a manifest, a
 * content variant and DRM settings. The companion's create picks a private builder by the Content
 * subtype. Each builder copies the manifest URL, the DRM scheme and the given PseConfig into a new
 * instance and leaves the fields it does not name at their defaults. Most fields are var, so a
 * caller can still change a built instance before passing it on. Offline builds carry the stored
 * key set, cache and stream keys, while live and on-demand builds carry the license URL and
 * drm.forceLevel3.
 */
package com.normetor.player.playback.domain.model

import com.normetor.player.playback.domain.model.mode.DefaultDrmLicenseMode
import com.normetor.player.playback.domain.model.mode.DrmLicenseStrategy
import com.google.android.exoplayer.offline.StreamKey
import com.google.android.exoplayer.upstream.cache.Cache

/**
 * Domain model representing playback.
 *
 * This model is used to transfer data to the player for playback.
 */
data class Playback(
    val contentId: String = "",
    var title: String = "",
    var url: String = "",
    val resolutions: List<Int> = listOf(),
    var token: String = "",
    var startTimeMs: Long? = null,
    val titleSub: String? = null,
    var useCustomTrackSelectionController: Boolean = true,
    var tunnelPlaybackEnabled: Boolean = false,
    var preferredTextLanguage: String = "",
    var hdrEnabled: Boolean = false,
    var audioFocusEnabled: Boolean = true,
    var drmScheme: String = "",
    var drmLicenseUrl: String = "",
    var drmLicenseStrategy: DrmLicenseStrategy = DefaultDrmLicenseMode(),
    var drmCustomHeaders: HashMap<String, String> = hashMapOf(),
    var drmCustomData: HashMap<String, String> = hashMapOf(),
    val drmForceLevel3: Boolean = false,
    val drmOfflineKeySetId: List<Byte>? = null,
    val offlinePlaybackCache: Cache? = null,
    val offlineStreamKeys: List<StreamKey>? = null,
    var preCacheEnable: Boolean = false,
    val ultraLowLiveConfig: UltraLowLiveConfig = UltraLowLiveConfig(),
    val pseConfig: PseConfig = PseConfig(),
    val enableD3: Boolean = false
) {
    /**
     * The builders below decide which fields each kind of content fills; every other field keeps
     * its constructor default.
     */
    companion object {
        /**
         * Creates a [Playback] instance based on the type of
         * content ([content]) to be played.
         */
        fun create(
            manifest: Manifest,
            content: Content,
            drm: Drm,
            pseConfig: PseConfig = PseConfig(),
            enableD3: Boolean,
            keySetId: List<Byte>? = null,
            playbackSource: Cache? = null,
            streamKeys: List<StreamKey>? = null,
            forceLevel3: Boolean = false,
        ): Playback {
            // This when is an expression with no else, so its three branches must cover every
            // Content subtype or the code will not compile.
            return when (content) {
                is Content.Video -> {
                    // Video ignores enableD3, keySetId, playbackSource, streamKeys and
                    // forceLevel3; its level-3 flag comes from drm instead.
                    createMezzaninePlayback(manifest, content, drm, pseConfig)
                }

                is Content.Live -> {
                    // enableD3 reaches a Playback only through this live branch; the video and
                    // offline builders leave it false.
                    createLivePlayback(manifest, content, drm, pseConfig, enableD3)
                }

                is Content.Offline -> {
                    // Offline takes its level-3 flag from the forceLevel3 argument, not from
                    // drm.forceLevel3, so a false default here ignores the Drm value.
                    createOfflinePlayback(
                        manifest,
                        content,
                        drm,
                        pseConfig,
                        keySetId,
                        playbackSource,
                        streamKeys,
                        forceLevel3
                    )
                }
            }
        }

        /**
         * Creates a [Playback] instance for playing live
         * event.
         */
        private fun createLivePlayback(
            manifest: Manifest,
            live: Content.Live,
            drm: Drm,
            pseConfig: PseConfig,
            enableD3: Boolean
        ): Playback {
            // startTimeMs is not set, so live playback keeps null; headers, custom data and
            // license strategy keep their defaults.
            return Playback(
                contentId = live.id,
                title = live.title,
                url = manifest.url,
                resolutions = manifest.resolutions,
                drmScheme = drm.name,
                drmLicenseUrl = drm.url,
                drmForceLevel3 = drm.forceLevel3,
                pseConfig = pseConfig,
                enableD3 = enableD3
            )
        }

        /**
         * Creates a [Playback] instance for playing mezzanine
         * content.
         */
        private fun createMezzaninePlayback(
            manifest: Manifest,
            video: Content.Video,
            drm: Drm,
            pseConfig: PseConfig
        ): Playback {
            // Same mapping as live, plus startTimeMs from the video; enableD3 stays false.
            return Playback(
                contentId = video.id,
                title = video.title,
                url = manifest.url,
                resolutions = manifest.resolutions,
                startTimeMs = video.startTimeMs,
                drmScheme = drm.name,
                drmLicenseUrl = drm.url,
                drmForceLevel3 = drm.forceLevel3,
                pseConfig = pseConfig
            )
        }

        /**
         * Creates a [Playback] instance for playing offline content.
         */
        private fun createOfflinePlayback(
            manifest: Manifest,
            offline: Content.Offline,
            drm: Drm,
            pseConfig: PseConfig,
            keySetId: List<Byte>?,
            playbackSource: Cache?,
            streamKeys: List<StreamKey>?,
            forceLevel3: Boolean,
        ): Playback {
            // contentId stays an empty string, resolutions an empty list and drmLicenseUrl empty;
            // DRM rests on keySetId, which may be null when the caller passes none.
            return Playback(
                url = manifest.url,
                title = offline.title,
                startTimeMs = offline.startTimeMs,
                drmScheme = drm.name,
                drmOfflineKeySetId = keySetId,
                offlinePlaybackCache = playbackSource,
                offlineStreamKeys = streamKeys,
                drmForceLevel3 = forceLevel3,
                pseConfig = pseConfig
            )
        }
    }

}
