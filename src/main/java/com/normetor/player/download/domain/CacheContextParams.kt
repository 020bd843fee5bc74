/*
 * Asks UniDownloadService to delete one download, found by its MPD URL, together with its cached
 * files.
 */
package com.normetor.player.download.domain

import android.content.Context
import com.google.android.exoplayer.offline.DownloadService
import com.normetor.player.download.presentation.service.UniDownloadService

class CacheContextParams(val context: Context) {
    /** Removes the download and its cached files. */
    fun remove(params: MpdUrlKeyParams) {
        // The MPD URL serves as the download ID, and false sends the request without starting the
        // service in the foreground.
        DownloadService.sendRemoveDownload(context, UniDownloadService::class.java, params.mpdUrl, false)
    }
}
