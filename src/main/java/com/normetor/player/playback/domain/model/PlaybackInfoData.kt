/*
 * Builds the domain playback info from a MediaConfig by wrapping a Source made from the config's
 * values.
 */
package com.normetor.player.playback.domain.model

import com.normetor.player.playback.presentation.entity.MediaConfig

/** Domain model of playback info data. */
data class PlaybackInfoData(val source: Source) {
    companion object {
        fun create(mediaConfig: MediaConfig, resolutionList: List<Int>?): PlaybackInfoData {
            // Inside with, source and thumbnailSeekingUrl are the config's properties, and a null
            // resolutionList goes to Source.create unchanged.
            return with(mediaConfig) {
                PlaybackInfoData(
                    Source.create(
                        source,
                        thumbnailSeekingUrl,
                        resolutionList,
                    )
                )
            }
        }
    }
}
