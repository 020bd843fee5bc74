/*
 * Tells whether a mapped track info has at least one video, audio or text renderer that has tracks
 * to play.
 */
package com.normetor.player.download.domain.util

import com.google.android.exoplayer.C
import com.google.android.exoplayer.trackselection.MappingTrackSelector

object TrackSelectionUtil {

    fun willHaveContent(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo): Boolean {
        for (i in 0 until mappedTrackInfo.rendererCount) {
            // A renderer with no track groups counts as NONE, so its type is ignored.
            val rendererType =
                if (mappedTrackInfo.getTrackGroups(i).length == 0) C.TRACK_TYPE_NONE
                else mappedTrackInfo.getRendererType(i)

            if (rendererType == C.TRACK_TYPE_VIDEO
                || rendererType == C.TRACK_TYPE_AUDIO
                || rendererType == C.TRACK_TYPE_TEXT
            ) {
                return true
            }
        }
        return false
    }
}
