/*
 * Resumes a download by clearing its stop reason through UniDownloadService.
 */
package com.normetor.player.download.domain

import android.content.Context
import com.google.android.exoplayer.offline.Download
import com.google.android.exoplayer.offline.DownloadService
import com.normetor.player.download.presentation.service.UniDownloadService

class PlayerContextParams(val context: Context) {
    fun resume(params: MpdUrlSourceParams) {
        // STOP_REASON_NONE replaces the STOP_REASON_PAUSED value set by AppContextParams.pause, so
        // the download manager may restart this download.
        DownloadService.sendSetStopReason(context, UniDownloadService::class.java, params.mpdUrl, Download.STOP_REASON_NONE, false)
    }
}
