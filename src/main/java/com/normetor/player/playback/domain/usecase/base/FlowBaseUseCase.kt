/*
 * Subclasses turn a parameter into a flow of results. A multi-step use case typically emits
 * Response values, one Success per step tagged with an ActionFlag, or an Error carrying the
 * player's error event. The constructor holds only the dispatcher and does no work of its own.
 */
package com.normetor.player.playback.domain.usecase.base

import com.normetor.player.playback.presentation.error.UniErrorEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * A use case whose steps come out as a flow of responses; the caller runs it on dispatcher.
 */
abstract class FlowBaseUseCase<in Param, Result>(val dispatcher: CoroutineDispatcher) {

    abstract fun execute(parameters: Param): Flow<Result>

    /**
     * Success.data is Any?, so the collector has to cast it according to action; the type system
     * does not tie a flag to its data type.
     */
    sealed class Response {
        /**
         * One step's result; action tells the collector which step it is.
         */
        data class Success(val data: Any?, val action: ActionFlag) : Response()

        // Carries no ActionFlag, so the collector cannot tell from the response which step failed.
        data class Error(val error: UniErrorEvent) : Response()
    }

    /**
     * The collector dispatches on the ordinal, so the order is fixed.
     */
    enum class ActionFlag {
        GET_CONTENT_INFO,
        GET_MANIFEST,
        START_ONLINE,
        RESTART_ONLINE,
        START_OFFLINE,
        RESTART_OFFLINE,
        GET_PLAYER_CAPABILITY,
    }
}
