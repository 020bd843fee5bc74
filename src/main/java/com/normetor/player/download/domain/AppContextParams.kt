package com.normetor.player.download.domain

import android.content.Context
import com.google.android.exoplayer.offline.DownloadService
import com.normetor.player.download.presentation.service.UniDownloadService

/**
 * Plain holder for a Context; no equality or string form is generated.
 */
class AppContextParams(val context: Context) {
    /** Stops the download with a stop reason, so it stays until resumed. */
    fun pause(params: MpdUrlRequestParams) {
        DownloadService.sendSetStopReason(context, UniDownloadService::class.java, params.mpdUrl, STOP_REASON_PAUSED, false)
    }

    companion object {
        const val STOP_REASON_PAUSED = 1
    }
}
