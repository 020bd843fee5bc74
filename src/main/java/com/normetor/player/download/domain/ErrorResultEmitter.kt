/*
 * Emits any thrown error as a failed Result into the given collector.
 */
package com.normetor.player.download.domain

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorResultEmitter {
    suspend fun <T> emit(collector: FlowCollector<Result<T>>, error: Throwable) {
        collector.emit(Result.failure<T>(error))
    }
}
