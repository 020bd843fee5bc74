/*
 * Wraps one DownloadHelper as a value object. Equality and hash code depend only on that helper,
 * and toString prints it under the label Params.
 */
package com.normetor.player.download.domain

import com.google.android.exoplayer.offline.DownloadHelper

class DownloadHelperParams(
    val downloadHelper: DownloadHelper
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DownloadHelperParams) {
            return false
        }
        if (downloadHelper != other.downloadHelper) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return downloadHelper.hashCode()
    }

    override fun toString(): String {
        return "Params(downloadHelper=$downloadHelper)"
    }
}
