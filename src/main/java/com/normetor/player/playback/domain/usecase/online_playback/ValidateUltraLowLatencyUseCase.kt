/*
 * Decides whether a manifest marked as ultra-low-latency may play, given the user's capability
 * flags. validateUll looks for two tag prefixes in the manifest text. It then denies locally, asks
 * the server to validate the current media URL, or returns null when it has no objection. The
 * server check reads the URL from the playback manager's current media config, so that config must
 * be set before validateUll runs.
 */
package com.normetor.player.playback.domain.usecase.online_playback

import com.normetor.player.playback.data.model.ApiResponse
import com.normetor.player.playback.data.model.InternalErrorType
import com.normetor.player.playback.data.model.request.ValidateUltraLowLatencyRequest
import com.normetor.player.playback.data.repository.PlaybackDataRepositoryImpl
import com.normetor.player.playback.domain.extension.toResponse
import com.normetor.player.playback.domain.manager.PlaybackManager
import com.normetor.player.playback.domain.manager.PlaybackManagerImpl
import com.normetor.player.playback.domain.model.Capability
import com.normetor.player.playback.domain.repository.PlaybackDataRepository
import com.normetor.player.playback.domain.usecase.base.FlowBaseUseCase
import com.normetor.player.playback.presentation.error.UniErrorEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class ValidateUltraLowLatencyUseCase(
    repository: PlaybackDataRepositoryImpl,
    playbackManager: PlaybackManagerImpl,
    private val dispatcher: CoroutineDispatcher
) {
    private val repository: PlaybackDataRepository = repository
    private val playbackManager: PlaybackManager = playbackManager

    companion object {
        /**
         * These prefixes have no closing '>', so tags that carry attributes still match.
         */
        private const val LATENCY_TAG = "<Latency"
        private const val SERVICE_DESCRIPTION_TAG = "<ServiceDescription"
    }

    /**
     * Only an API error produces a response here; a success, any other result or an empty flow
     * gives null, which callers treat as passing.
     */
    private suspend fun handleUllValidation(authToken: String): FlowBaseUseCase.Response? {
        val url = playbackManager.currentMediaConfig.source.url
        val request = ValidateUltraLowLatencyRequest(path = url)
        return repository.validateUllManifest(authToken, request)
            .firstOrNull()
            ?.let { response ->
                when (response) {
                    is ApiResponse.Error -> {
                        response.errorEvent.toResponse()
                    }
                    else -> {
                        null
                    }
                }
            }
    }

    suspend fun validateUll(
       manifest: String,
        capability: Capability,
        authToken: String
    ): FlowBaseUseCase.Response? = withContext(dispatcher) {
        // Both tags must appear: a manifest that has only the Latency tag is not treated as
        // ultra-low-latency.
        val result = manifest.contains(LATENCY_TAG) && manifest.contains(SERVICE_DESCRIPTION_TAG)

        // Without buyUll, a matching manifest is denied. With buyUll but without allowExternalUll,
        // the server decides. With both flags, or with a non-matching manifest, the result is
        // null.
        if (!capability.buyUll) {
            if (result) {
                return@withContext UniErrorEvent.InternalError(InternalErrorType.LICENSE_ULL_DENIED).toResponse()
            }
        } else if (!capability.allowExternalUll && result) {
            return@withContext handleUllValidation(authToken)
        }
        null
    }
}
