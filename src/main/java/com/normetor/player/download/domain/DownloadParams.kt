/*
 * Pairs a download configuration with its helper; the custom toString labels both fields as
 * Params.
 */
package com.normetor.player.download.domain

import com.normetor.player.download.presentation.entity.DownloadConfig
import com.google.android.exoplayer.offline.DownloadHelper

data class DownloadParams(val downloadConfig: DownloadConfig, val downloadHelper: DownloadHelper) {
    override fun toString(): String = "Params(downloadConfig=$downloadConfig, downloadHelper=$downloadHelper)"
}
