/*
 * Wraps one DownloadConfig as a value object. Equality and hash code depend only on that config,
 * and toString prints it under the label Params.
 */
package com.normetor.player.download.domain

import com.normetor.player.download.presentation.entity.DownloadConfig

class DownloadConfigParams2(
    val downloadConfig: DownloadConfig
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DownloadConfigParams2) {
            return false
        }
        if (downloadConfig != other.downloadConfig) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the only field that equals compares, so equal wrappers hash alike.
        return downloadConfig.hashCode()
    }

    override fun toString(): String {
        return "Params(downloadConfig=$downloadConfig)"
    }
}
