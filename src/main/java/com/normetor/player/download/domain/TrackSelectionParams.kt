/*
 * Pairs an optional track-selection callback with the DownloadHelper whose tracks it chooses. Two
 * instances are equal when both the callback and the helper are equal.
 */
package com.normetor.player.download.domain

import com.normetor.player.download.presentation.entity.DownloadTrackSelection
import com.google.android.exoplayer.offline.DownloadHelper

class TrackSelectionParams(
    val trackSelectionCallback: DownloadTrackSelection.Callback?,
    val downloadHelper: DownloadHelper
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TrackSelectionParams) {
            return false
        }
        if (trackSelectionCallback != other.trackSelectionCallback) {
            return false
        }
        if (downloadHelper != other.downloadHelper) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null callback counts as 0, so the hash is then just the helper's hash. Example:
        // callback hash 2 and helper hash 5 give 2 * 31 + 5 = 67.
        return (trackSelectionCallback?.hashCode() ?: 0) * 31 + downloadHelper.hashCode()
    }

    override fun toString(): String {
        return "Params(trackSelectionCallback=$trackSelectionCallback, downloadHelper=$downloadHelper)"
    }
}
