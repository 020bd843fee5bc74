/*
 * Pairs a DownloadHelper with an optional list of key set id bytes as a value object. Two
 * instances are equal when both the helper and the list are equal. Lists compare element by
 * element.
 */
package com.normetor.player.download.domain

import com.google.android.exoplayer.offline.DownloadHelper

class DownloadRequestSource(
    val downloadHelper: DownloadHelper,
    val keySetIds: List<Byte>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DownloadRequestSource) {
            return false
        }
        if (downloadHelper != other.downloadHelper) {
            return false
        }
        if (keySetIds != other.keySetIds) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: with helper hash h and null keySetIds, the result is h * 31. A list adds its
        // own hash to that.
        var i = downloadHelper.hashCode() * 31
        return i + (keySetIds?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Params(downloadHelper=$downloadHelper, keySetId=$keySetIds)"
    }
}
