/*
 * Remote calls the playback layer needs: manifest text by url and three validation posts. Each
 * validation takes the full url and returns a Flow of ApiResponse, so the caller chooses the
 * endpoint.
 */
package com.normetor.player.playback.data.remote.source

import com.normetor.player.playback.data.model.ApiResponse
import com.normetor.player.playback.data.model.CapabilityV1Response
import com.normetor.player.playback.data.model.CapabilityV2Response
import com.normetor.player.playback.data.model.request.ValidatePlayerLicenseRequest
import com.normetor.player.playback.data.model.request.ValidateUltraLowLatencyRequest
import kotlinx.coroutines.flow.Flow

interface PlaybackDataSource {

    /**
     * The manifest text; null when the server has none for the url, empty when it can't be reached.
     */
    suspend fun downloadManifest(url: String): String?

    fun validatePlayerLicenseV1(url: String, request: ValidatePlayerLicenseRequest): Flow<ApiResponse<CapabilityV1Response>>

    /**
     * Takes the same request body as V1; only the response model differs.
     */
    fun validatePlayerLicenseV2(url: String, request: ValidatePlayerLicenseRequest): Flow<ApiResponse<CapabilityV2Response>>

    fun validateUltraLowLatency(url: String, request: ValidateUltraLowLatencyRequest): Flow<ApiResponse<Unit>>
}
