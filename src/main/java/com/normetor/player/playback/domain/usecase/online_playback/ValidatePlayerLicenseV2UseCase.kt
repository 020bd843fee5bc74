/*
 * Checks a player license for a capability ID and turns the repository's first emitted result into
 * a use-case response. A null or empty ID returns an internal license-invalid error without
 * calling the repository. A success becomes a capability tagged with the GET_PLAYER_CAPABILITY
 * action, and an API error becomes its error response. Any other result, or a flow that ends
 * without emitting, gives null.
 */
package com.normetor.player.playback.domain.usecase.online_playback

import com.normetor.player.playback.data.model.ApiResponse
import com.normetor.player.playback.data.model.InternalErrorType
import com.normetor.player.playback.data.model.request.ValidatePlayerLicenseRequest
import com.normetor.player.playback.data.repository.PlaybackDataRepositoryImpl
import com.normetor.player.playback.domain.extension.toCapability
import com.normetor.player.playback.domain.extension.toResponse
import com.normetor.player.playback.domain.repository.PlaybackDataRepository
import com.normetor.player.playback.domain.usecase.base.FlowBaseUseCase
import com.normetor.player.playback.presentation.error.UniErrorEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull

class ValidatePlayerLicenseV2UseCase(repository: PlaybackDataRepositoryImpl, dispatcher: CoroutineDispatcher) {

    /**
     * The constructor takes the concrete implementation, but this field is typed as the interface,
     * so the calls below go through PlaybackDataRepository.
     */
    private val repository: PlaybackDataRepository = repository

    suspend fun validatePlayerLicense(authToken: String, capabilityID: String?): FlowBaseUseCase.Response? {
        // A string of spaces is not empty, so it passes this check and reaches the repository.
        if (capabilityID.isNullOrEmpty()) {
            return UniErrorEvent.InternalError(InternalErrorType.LICENSE_INVALID).toResponse()
        }

        return repository.validatePlayerLicenseV2(authToken, ValidatePlayerLicenseRequest(capabilityID))
            .firstOrNull()
            ?.let { response ->
                when (response) {
                    is ApiResponse.Success -> FlowBaseUseCase.Response.Success(
                        data = response.data.toCapability(),
                        action = FlowBaseUseCase.ActionFlag.GET_PLAYER_CAPABILITY
                    )
                    is ApiResponse.Error -> response.errorEvent.toResponse()
                    else -> null
                }
            }
    }
}
