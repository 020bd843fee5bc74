/*
 * Declares POST endpoints that validate a player license and ultra-low-latency playback. Callers
 * pass the full target URL through @Url, and the request object becomes the JSON body. Each method
 * returns a Flow of ApiResponse.
 */
package com.normetor.player.playback.data.remote.api

import com.normetor.player.playback.data.model.ApiResponse
import com.normetor.player.playback.data.model.CapabilityV1Response
import com.normetor.player.playback.data.model.CapabilityV2Response
import com.normetor.player.playback.data.model.request.ValidatePlayerLicenseRequest
import com.normetor.player.playback.data.model.request.ValidateUltraLowLatencyRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PlaybackAPIService {
    /**
     * Validate Player License
     */
    @POST
    fun validatePlayerLicenseV1(@Url url: String, @Body request: ValidatePlayerLicenseRequest): Flow<ApiResponse<CapabilityV1Response>>

    /**
     * Sends the same body as V1 but parses the reply as CapabilityV2Response.
     */
    @POST
    fun validatePlayerLicenseV2(@Url url: String, @Body request: ValidatePlayerLicenseRequest): Flow<ApiResponse<CapabilityV2Response>>

    /**
     * Unit response type means only success or failure matters, not a body.
     */
    @POST
    fun validateUltraLowLatency(@Url url: String, @Body request: ValidateUltraLowLatencyRequest): Flow<ApiResponse<Unit>>
}
