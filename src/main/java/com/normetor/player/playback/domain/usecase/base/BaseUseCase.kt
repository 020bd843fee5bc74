/*
 * Base class for use cases: callers invoke an instance like a function, and execute always runs on
 * the dispatcher given at construction.
 */
package com.normetor.player.playback.domain.usecase.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal abstract class BaseUseCase<in Param, out Return>(private val defaultDispatcher: CoroutineDispatcher) {

    protected abstract suspend fun execute(param: Param): Return

    suspend operator fun invoke(param: Param): Return = withContext(defaultDispatcher) {
        execute(param)
    }

}
