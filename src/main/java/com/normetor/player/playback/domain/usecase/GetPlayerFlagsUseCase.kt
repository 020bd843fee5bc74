/*
 * Resolves the player flag content in three steps: flags supplied by the caller win, otherwise the
 * first value from the versioned flags URL, otherwise the first value from the generic fallback
 * URL. Only when the fallback also yields nothing is onError called with an INVALID_URL internal
 * error, and null returned.
 */
package com.normetor.player.playback.domain.usecase

import com.normetor.player.playback.data.model.InternalErrorType
import com.normetor.player.playback.data.repository.FlagRepositoryImpl
import com.normetor.player.playback.domain.model.FlagContent
import com.normetor.player.playback.domain.repository.FlagRepository
import com.normetor.player.playback.presentation.error.UniErrorEvent

import kotlinx.coroutines.flow.firstOrNull

class GetPlayerFlagsUseCase(
    flagRepository: FlagRepositoryImpl,
) {

    /**
     * The concrete FlagRepositoryImpl is stored as the FlagRepository interface, so the calls
     * below go through the interface.
     */
    private val flagRepository: FlagRepository = flagRepository

    companion object {
        private const val FLAGS_URL = "/v1/player/android/flags-v5.1.1.json"
        private const val OFFLINE_FALLBACK_FLAGS_URL = "/v1/player/android/flags.json"
    }

    suspend operator fun invoke(param: Param): FlagContent? {
        // Return the given flags if available
        if (param.flagContent != null) return param.flagContent

        // Try to fetch from primary flags URL
        val flagContent = flagRepository.getFlags(FLAGS_URL).firstOrNull()
        // firstOrNull gives null when the flow completes without emitting, but an exception thrown
        // by the flow is not caught here.
        if (flagContent != null) return flagContent

        // Fall back to the generic flags URL if primary fails
        val fallbackFlagContent = flagRepository.getFlags(OFFLINE_FALLBACK_FLAGS_URL).firstOrNull()
        if (fallbackFlagContent == null) {
            // onError runs before null is returned, so the caller is told of the failure as well
            // as getting no flags.
            param.onError(UniErrorEvent.InternalError(type = InternalErrorType.INVALID_URL))
        }

        return fallbackFlagContent
    }

    data class Param(
        val flagContent: FlagContent?,
        val onError: (UniErrorEvent) -> Unit,
    )
}
