/*
 * Turns the helper's callback-based preparation into a flow, collected on the given dispatcher.
 */
package com.normetor.player.download.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class DispatcherProvider(val dispatcher: CoroutineDispatcher) {
    // Emits the outcome of preparing the download helper
    operator fun invoke(params: DownloadHelperParams): Flow<Result<Boolean>> =
        callbackFlow<Result<Boolean>> {
            val callback = DownloadPrepareCallback(this)
            params.downloadHelper.prepare(callback)
            // Keeps the channel open after a result, so collectors such as firstOrNull must end
            // it.
            awaitClose { }
        }.flowOn(dispatcher)
}
