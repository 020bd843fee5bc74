/*
 * Asks UniDownloadService to remove every download and its data; the Unit parameter carries no
 * input.
 */
package com.normetor.player.download.domain

import android.content.Context
import com.google.android.exoplayer.offline.DownloadService
import com.normetor.player.download.presentation.service.UniDownloadService

class ServiceContextParams(val context: Context) {
    fun removeAllDownloads(params: Unit) {
        DownloadService.sendRemoveAllDownloads(context, UniDownloadService::class.java, false)
    }
}
