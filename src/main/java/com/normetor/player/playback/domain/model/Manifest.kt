/*
 * Describes a stream manifest by protocol, resolution heights and URL, converted from
 * ManifestData.
 */
package com.normetor.player.playback.domain.model

data class Manifest(val protocol: String, val resolutions: List<Int>, val url: String) {

    companion object {

        const val DASH = "dash"

        val DEFAULT: Manifest = Manifest("", emptyList(), "")

        fun create(manifestData: ManifestData): Manifest {
            return Manifest(
                protocol = manifestData.protocol,
                resolutions = manifestData.resolutions.map { it.height },
                url = manifestData.url
            )
        }
    }
}
