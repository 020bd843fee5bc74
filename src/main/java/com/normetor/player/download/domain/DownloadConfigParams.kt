/*
 * Wraps a DownloadConfig as one parameter; toString labels it Params.
 */
package com.normetor.player.download.domain

import com.normetor.player.download.presentation.entity.DownloadConfig

data class DownloadConfigParams(val downloadConfig: DownloadConfig) {
    override fun toString(): String = "Params(downloadConfig=$downloadConfig)"
}
