/*
 * Contract for the playback network calls: downloading a manifest as text, validating the player
 * licence in its V1 or V2 form, and validating an ultra-low-latency manifest, each against a
 * caller-given URL.
 */
package com.normetor.player.playback.domain.repository

import com.normetor.player.playback.data.model.ApiResponse
import com.normetor.player.playback.data.model.CapabilityV1Response
import com.normetor.player.playback.data.model.CapabilityV2Response
import com.normetor.player.playback.data.model.request.ValidatePlayerLicenseRequest
import com.normetor.player.playback.data.model.request.ValidateUltraLowLatencyRequest

import kotlinx.coroutines.flow.Flow

interface PlaybackDataRepository {

    /**
     * The result is nullable, so callers must handle a missing manifest.
     */
    suspend fun downloadManifest(url: String): String?

    fun validatePlayerLicenseV2(
        url: String,
        request: ValidatePlayerLicenseRequest,
    ): Flow<ApiResponse<CapabilityV2Response>>

    fun validatePlayerLicenseV1(
        url: String,
        request: ValidatePlayerLicenseRequest,
    ): Flow<ApiResponse<CapabilityV1Response>>

    /**
     * The payload type is Unit, so only the ApiResponse outcome carries information.
     */
    fun validateUllManifest(
        url: String,
        request: ValidateUltraLowLatencyRequest
    ): Flow<ApiResponse<Unit>>
}
