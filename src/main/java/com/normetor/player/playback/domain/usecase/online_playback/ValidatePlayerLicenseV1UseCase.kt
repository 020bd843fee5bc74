/*
 * Checks a player license through the repository and maps the answer to a flow response that
 * carries the player capability. A null or empty license fails at once with an internal
 * LICENSE_INVALID error, and the repository is not called. Otherwise only the first value emitted
 * by the repository flow is used. A success becomes a capability tagged GET_PLAYER_CAPABILITY, and
 * an API error passes its error event through.
 */
package com.normetor.player.playback.domain.usecase.online_playback

import com.normetor.player.playback.data.model.ApiResponse
import com.normetor.player.playback.data.model.InternalErrorType
import com.normetor.player.playback.data.model.request.ValidatePlayerLicenseRequest
import com.normetor.player.playback.data.repository.PlaybackDataRepositoryImpl
import com.normetor.player.playback.domain.extension.toCapability
import com.normetor.player.playback.domain.extension.toResponse
import com.normetor.player.playback.domain.model.Capability
import com.normetor.player.playback.domain.repository.PlaybackDataRepository
import com.normetor.player.playback.domain.usecase.base.FlowBaseUseCase
import com.normetor.player.playback.presentation.error.UniErrorEvent

import kotlinx.coroutines.flow.firstOrNull

class ValidatePlayerLicenseV1UseCase(
    repository: PlaybackDataRepositoryImpl
) {
    private val repository: PlaybackDataRepository = repository

    suspend operator fun invoke(
        id: String,
        license: String?
    ): FlowBaseUseCase.Response? =
        if (license.isNullOrEmpty()) {
            UniErrorEvent.InternalError(InternalErrorType.LICENSE_INVALID).toResponse()
        } else {
            // A flow that completes without emitting, or that emits any other ApiResponse subtype,
            // yields null, so callers must handle a null response.
            when (val response = repository.validatePlayerLicenseV1(id, ValidatePlayerLicenseRequest(license)).firstOrNull()) {
                is ApiResponse.Success -> FlowBaseUseCase.Response.Success(response.data.toCapability(), FlowBaseUseCase.ActionFlag.GET_PLAYER_CAPABILITY)
                is ApiResponse.Error -> response.errorEvent.toResponse()
                else -> null
            }
        }
}
