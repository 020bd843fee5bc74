/*
 * Forwards the helper's prepare outcome into a producer channel: success as true, an IOException
 * as a logged failure.
 */
package com.normetor.player.download.domain

import android.util.Log
import com.google.android.exoplayer.offline.DownloadHelper
import java.io.IOException
import kotlinx.coroutines.channels.ProducerScope

internal class DownloadPrepareCallback(val scope: ProducerScope<Result<Boolean>>) : DownloadHelper.Callback {
    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        Log.e("Downloader", "error: $e")
        // trySend never suspends; if the channel is closed, the result is dropped.
        scope.trySend(Result.failure<Boolean>(e))
    }

    override fun onPrepared(helper: DownloadHelper) {
        scope.trySend(Result.success<Boolean>(true))
    }
}
