package com.normetor.player.playback.presentation.entity

/**
 * Wrapper class encapsulating media configuration details
 * used to play media.
 *
 * @property source Media stream source
 * @property title The title of the media to be displayed
 * @property description The short description of the media
 * @property imageUrl The URL of the image associated with the media
 * @property startTimeMs The start time in milliseconds indicating where to begin playback
 * @property thumbnailSeekingUrl Optional URL for retrieving thumbnails used in seeking operations.
 * @property contentType The content type of the media
 * @property defaultQuality Optional value for quality selection.
 * @property playWhenReady Determines if playback should start immediately when ready
 * @property sharedUrl Optional URL if the media is shared through a direct link
 * @property pseMode Enumeration specifying the PSE mode.
 * @property features Customized features for the media.
 */
data class MediaConfig(
    val source: Source,
    val title: String,
    val description: String = "",
    val imageUrl: String,
    val startTimeMs: Long = 0,
    val thumbnailSeekingUrl: String? = null,
    var contentType: ContentType = ContentType.Online,
    var defaultQuality: Int? = null,
    var playWhenReady: Boolean = false,
    val sharedUrl: String? = null,
    val pseMode: PSEMode = PSEMode.STANDARD,
    val features: List<Feature> = listOf()
) {
    /**
     * SAVING and STANDARD are the only modes; STANDARD is the default when a MediaConfig leaves
     * pseMode unset.
     */
    enum class PSEMode {
        STANDARD, SAVING;
    }

    /**
     * Features are held as a list, so a duplicate entry stays and the list order is kept; the
     * default is an empty list.
     */
    enum class Feature {
        PSE, D3
    }

    /**
     * Media stream source
     *
     * @property url Stream url
     * @property protocol Streaming protocol
     * @property type MimeType
     * @property drm DRM system information
     */
    data class Source(
        val url: String,
        val protocol: Protocol,
        val type: String? = null,
        val drm: DrmInfo? = null
    )

    /**
     * The value string is the lowercase name carried alongside the constant, so renaming a
     * constant does not change its value.
     */
    enum class Protocol(val value: String) {
        DASH("dash")
    }

    /**
     * DRM system information
     *
     * @property scheme DRM scheme
     */
    sealed class DrmInfo(val scheme: Scheme) {
        /**
         * ClearKey DRM specific data.
         *
         * @property keyMap Map of key ids to keys
         */
        data class ClearKey(val keyMap: Map<String, String>) : DrmInfo(Scheme.CLEARKEY)

        /**
         * Widevine DRM specific data.
         *
         * @property licenseUrl License server url
         * @property headers Headers sent with requests to the license server
         * @property forceLevel3 To force the default security level to 'L3' if it's
         *                         a must to decode with 'L3' in some devices
         */
        data class Widevine(
            val licenseUrl: String,
            val headers: Map<String, String>?,
            val forceLevel3: Boolean = false
        ) : DrmInfo(Scheme.WIDEVINE)

        /**
         * Each DrmInfo subclass passes a fixed Scheme to the base constructor, so scheme always
         * matches the subclass: ClearKey yields CLEARKEY and Widevine yields WIDEVINE.
         */
        enum class Scheme {
            WIDEVINE, CLEARKEY
        }
    }
}
