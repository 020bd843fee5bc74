/*
 * Looks for DRM initialization data in the tracks a DownloadHelper has prepared, and checks
 * whether scheme data carries a payload.
 */
package com.normetor.player.download.domain.util

import com.google.android.exoplayer.Format
import com.google.android.exoplayer.drm.DrmInitData
import com.google.android.exoplayer.offline.DownloadHelper

object MetaUtil {
    fun getFirstFormatWithDrmInitData(helper: DownloadHelper): Format? {
        // Scans periods, then renderers, track groups and formats in index order, so the first
        // match in the earliest period wins. A null result means no format carries DRM init data.
        for (periodIndex in 0 until helper.periodCount) {
            val mappedTrackInfo = helper.getMappedTrackInfo(periodIndex)
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                for (trackGroupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[trackGroupIndex]
                    for (formatIndex in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(formatIndex)
                        if (format.drmInitData != null) {
                            return format
                        }
                    }
                }
            }
        }
        return null
    }

    fun hasSchemaData(drmInitData: DrmInitData): Boolean {
        // A DrmInitData with zero scheme data entries returns false.
        for (schemeDataIndex in 0 until drmInitData.schemeDataCount) {
            val schemeData = drmInitData[schemeDataIndex]
            if (schemeData.hasData()) {
                return true
            }
        }
        return false
    }
}
