/*
 * Holds the immutable settings for BVPlayer. Every field has a default, so callers name only what
 * they change, and the data class copy gives variants. Live offsets default to C.TIME_UNSET.
 */
package com.normetor.ottfs.player

import com.normetor.ottfs.player.data.BVDrmData
import com.normetor.ottfs.player.data.BVLoadControl
import com.normetor.ottfs.player.error.LoadErrorPolicy
import com.normetor.ottfs.player.trackselection.BVTrackSelectionController
import com.normetor.ottfs.player.trackselection.TrackSelectionControllerAdapter
import com.google.android.exoplayer.trackselection.TrackSelectionController
import com.google.android.exoplayer.C

data class BVPlayerParameters(
    val videoTitle: String = "",
    val videoUrl: String = "",
    val trackSelectionController: BVTrackSelectionController? = null,
    val tunnelPlaybackEnabled: Boolean = false,
    val hdrEnabled: Boolean = false,
    val audioFocusEnabled: Boolean = true,
    val preCacheEnable: Boolean = false,
    val preferredTextLanguage: String? = null,
    val drmData: BVDrmData? = null,
    val loadErrorPolicy: LoadErrorPolicy? = null,
    val bvLoadControl: BVLoadControl? = null,
    val targetLiveOffset: Long = C.TIME_UNSET,
    val maxLiveOffset: Long = C.TIME_UNSET,
    val minLiveOffset: Long = C.TIME_UNSET
) {
    /**
     * Computed at construction, this wraps the public controller in
     * TrackSelectionControllerAdapter and is null when no controller is given; copy rebuilds it
     * from the copied controller.
     */
    internal val internalTrackSelectionController: TrackSelectionController? =
        trackSelectionController?.let { TrackSelectionControllerAdapter(it) }

    /**
     * Prints only the title, URL, whether a controller exists, tunnelling, text language and
     * drmData, which is shown through its own toString.
     */
    override fun toString(): String {
        return "BVPlayerParameters videoTitle: $videoTitle, videoUrl: $videoUrl" +
            ", hasTrackSelectionController: ${trackSelectionController != null}" +
            ", tunnelPlaybackEnabled: $tunnelPlaybackEnabled" +
            ", preferredTextLanguage: $preferredTextLanguage, drmData : $drmData"
    }

    companion object {
        const val DEFAULT_LIVE_PRESENTATION_DELAY_MS = 10000L
    }
}
