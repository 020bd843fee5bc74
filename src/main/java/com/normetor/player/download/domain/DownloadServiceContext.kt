/*
 * Carries the app Context and the dispatcher that download work runs on. startDownloadTask
 * switches to that dispatcher and passes this object to AddDownloadRequestCoroutine.
 */
package com.normetor.player.download.domain

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Hands a prepared download to UniDownloadService (AddDownloadRequestCoroutine).
 */
class DownloadServiceContext(val androidContext: Context, private val dispatcher: CoroutineDispatcher) {
    suspend fun startDownloadTask(source: DownloadRequestSource) = withContext(dispatcher) {
        AddDownloadRequestCoroutine(source, this@DownloadServiceContext).addDownload()
    }
}
