/*
 * Builds a request from the source's helper, adds the key set id bytes when present, and sends it
 * to the download service without a foreground start.
 */
package com.normetor.player.download.domain

import com.normetor.player.download.presentation.service.UniDownloadService
import com.google.android.exoplayer.offline.DownloadService

class AddDownloadRequestCoroutine(private val source: DownloadRequestSource, private val context: DownloadServiceContext) {
    fun addDownload() {
        var downloadRequest = source.downloadHelper.getDownloadRequest(null)
        if (source.keySetIds != null) {
            // The byte list becomes an array, and the returned copy replaces the request.
            downloadRequest = downloadRequest.copyWithKeySetId(source.keySetIds.toByteArray())
        }

        DownloadService.sendAddDownload(
            context.androidContext,
            UniDownloadService::class.java, downloadRequest,
            false
        )
    }
}
