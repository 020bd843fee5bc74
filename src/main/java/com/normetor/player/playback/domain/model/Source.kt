/*
 * Turns one MediaConfig.Source, a thumbnail-seeking URL and a resolution list into a Source
 * holding exactly one ManifestData.
 */
package com.normetor.player.playback.domain.model

import com.normetor.player.playback.presentation.entity.MediaConfig

/**
 * A model class representing the data structure of media source.
 */
data class Source(
    val manifests: List<ManifestData>,
    val thumbnail_seeking_url: String?,
    val type: String?,
    val subdub: String?
) {
    companion object {
        fun create(
            source: MediaConfig.Source,
            thumbnailSeekingUrl: String?,
            resolutionList: List<Int>?,
            subdub: String? = null
        ): Source {
            // resolutionList must be non-null, or the !! throws NullPointerException. Each integer
            // is wrapped in a Resolution, in order.
            return Source(
                listOf(
                    ManifestData(
                        source.protocol.value,
                        source.url,
                        resolutionList!!.map { Resolution(it) }
                    )
                ),
                thumbnailSeekingUrl,
                source.type,
                subdub
            )
        }
    }
}
