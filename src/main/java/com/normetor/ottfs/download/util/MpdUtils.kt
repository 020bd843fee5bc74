/*
 * Reads a parsed DASH manifest, looking only at its first period, to plan an offline download.
 * collectSegmentUrls walks every representation through buildSegmentUrls to list initialization
 * and media URLs. getRepresentationIds uses findRepresentationByMime and highestBandwidth to pick
 * one video and one audio track. getContentProtections returns the first representation's
 * protection entries. When periods or adaptation sets are empty, each lookup logs an error and
 * yields an empty list or null instead of throwing.
 */
package com.normetor.ottfs.download.util

import android.content.Context
import android.os.Environment
import android.util.Log
import com.normetor.ottfs.offline.dash.ContentProtection
import com.normetor.ottfs.offline.dash.MediaPresentationDescription
import com.normetor.ottfs.offline.dash.Representation
import java.io.File

class MpdUtils {

    companion object {
        private val tag: String = "c"

        /**
         * URLs come grouped by representation in manifest order: each group has its initialization
         * URL first, then its media URLs by rising segment index.
         */
        @JvmStatic
        fun collectSegmentUrls(mpd: MediaPresentationDescription, baseUrl: String = ""): ArrayList<String> {
            val urls = ArrayList<String>()

            if (!mpd.periods.isEmpty() && !(mpd.periods[0].adaptationSets.isEmpty())) {
                for (adaptationSet in mpd.periods[0].adaptationSets) {
                    for (representation in adaptationSet.representations) {
                        urls.addAll(MpdUtils.buildSegmentUrls(representation, baseUrl))
                    }
                }
            } else {
                Log.e(tag, "period or adaptationSet is empty")
            }

            return urls
        }

        @JvmStatic
        fun getDownloadPath(context: Context): String {
            val externalDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            return File(externalDir, "Download").absolutePath
        }

        @JvmStatic
        fun getContentProtections(mpd: MediaPresentationDescription): List<ContentProtection> {
            // Only the first representation of the first adaptation set is read; other
            // representations' protection entries are never consulted.
            return if (!mpd.periods.isEmpty() &&
                !(mpd.periods[0].adaptationSets.isEmpty()) &&
                !(mpd.periods[0].adaptationSets[0].representations.isEmpty())) {
                mpd.periods[0].adaptationSets[0].representations[0].contentProtections
            } else {
                Log.e(tag, "period or adaptationSet is empty")
                emptyList()
            }
        }

        @JvmStatic
        fun getMpdFileName(url: String): String {
            // With no slash, lastIndexOf gives -1, which is raised to 0 so the whole string is
            // returned; otherwise the slash is kept, so "a/b/x.mpd" gives "/x.mpd".
            val endIndex = url.lastIndexOf("/").coerceAtLeast(0)
            return url.substring(endIndex)
        }

        @JvmStatic
        fun getRepresentationIds(mpd: MediaPresentationDescription): List<String> {
            val ids = ArrayList<String>()

            // Video is looked up before audio, and a missing type is simply skipped, so the list
            // holds zero, one or two ids in that order.
            findRepresentationByMime(mpd, "video/mp4")?.let {
                ids.add(it.id)
            }
            findRepresentationByMime(mpd, "audio/mp4")?.let {
                ids.add(it.id)
            }

            return ids
        }

        @JvmStatic
        fun deleteFile(filePath: String) {
            File(filePath).delete()
        }

        private fun buildSegmentUrls(representation: Representation, baseUrl: String): List<String> {
            val urls = ArrayList<String>()

            // Add initialization URL
            urls.add(
                if (baseUrl.isEmpty()) {
                    representation.initialization()
                } else {
                    representation.initialization(baseUrl)
                }
            )

            // Add media segments
            var segmentIndex = 0L
            // Indices start at 0 and the loop stops at the first null media URL, so the count of
            // media URLs depends entirely on when media returns null.
            while (true) {
                val mediaUrl = if (baseUrl.isEmpty()) {
                    representation.media(segmentIndex)
                } else {
                    representation.media(segmentIndex, baseUrl)
                }

                if (mediaUrl != null) {
                    urls.add(mediaUrl)
                    segmentIndex++
                } else {
                    break
                }
            }

            return urls
        }

        @JvmStatic
        private fun findRepresentationByMime(mpd: MediaPresentationDescription, mimeType: String): Representation? {
            return if (!mpd.periods.isEmpty() && !(mpd.periods[0].adaptationSets.isEmpty())) {
                val matchingRepresentations = ArrayList<Representation>()

                for (adaptationSet in mpd.periods[0].adaptationSets) {
                    for (representation in adaptationSet.representations) {
                        if (representation.mimeType == mimeType) {
                            matchingRepresentations.add(representation)
                        }
                    }
                }

                highestBandwidth(matchingRepresentations)
            } else {
                Log.e(tag, "period or adaptationSet is empty")
                null
            }
        }

        private fun highestBandwidth(representations: List<Representation>): Representation? {
            // sortedByDescending is stable, so among equal bandwidths the earliest representation
            // wins; an empty list gives null.
            return representations.sortedByDescending { it.bandwidth }.firstOrNull()
        }
    }
}
