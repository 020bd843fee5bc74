/*
 * Sealed type for track info, with a subtitle variant.
 */
package com.normetor.player.playback.presentation.entity

sealed interface TrackInfo {
    data class Subtitle(
        val language: String,
        val label: String? = null,
    ) : TrackInfo {
        companion object {
            /**
             * Sentinel with language "off" and null label.
             */
            val OFF = Subtitle(language = "off", label = null)
        }
    }
}
