/*
 * Picks the content protection descriptors of the first representation in the first adaptation set
 * of the first period of a DASH manifest.
 */
package com.normetor.player.download.domain.util

import android.util.Log
import com.normetor.ottfs.offline.dash.ContentProtection
import com.normetor.ottfs.offline.dash.MediaPresentationDescription

object ManifestUtil {
    private val logTag = ManifestUtil::class.java.simpleName

    fun getDownloadContentProtections(mpd: MediaPresentationDescription): List<ContentProtection> {
        return if (mpd.periods.isNotEmpty() && mpd.periods[0].adaptationSets.isNotEmpty() && mpd.periods[0].adaptationSets[0].representations.isNotEmpty()) {
            mpd.periods[0].adaptationSets[0].representations[0].contentProtections
        } else {
            // An empty list at any of those three levels yields an empty result instead of an
            // index error.
            Log.e(logTag, "period or adaptationSet is empty")
            return emptyList()
        }
    }
}
