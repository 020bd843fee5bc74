/*
 * Fetches manifests with the injected OkHttpClient directly. The validation calls go to the
 * Retrofit PlaybackAPIService, whose Flows are returned unchanged.
 */
package com.normetor.player.playback.data.remote.source

import com.normetor.player.playback.data.model.ApiResponse
import com.normetor.player.playback.data.model.CapabilityV1Response
import com.normetor.player.playback.data.model.CapabilityV2Response
import com.normetor.player.playback.data.model.request.ValidatePlayerLicenseRequest
import com.normetor.player.playback.data.model.request.ValidateUltraLowLatencyRequest
import com.normetor.player.playback.data.remote.api.PlaybackAPIService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class PlaybackDataSourceImpl(
    private val service: PlaybackAPIService,
    private val okHttpClient: OkHttpClient,
) : PlaybackDataSource {

    /**
     * execute blocks, hence the IO dispatcher.
     */
    override suspend fun downloadManifest(url: String): String? = withContext(Dispatchers.IO) {
        // A 2xx answer gives its body text; any other status, or a missing body, gives null; an
        // IOException gives an empty string. An invalid url makes Request.Builder throw
        // IllegalArgumentException, which is not caught here.
        try {
            // use closes the response on every path, including when reading the body throws.
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (e: IOException) {
            ""
        }
    }

    override fun validatePlayerLicenseV1(url: String, request: ValidatePlayerLicenseRequest): Flow<ApiResponse<CapabilityV1Response>> =
        service.validatePlayerLicenseV1(url, request)

    override fun validatePlayerLicenseV2(url: String, request: ValidatePlayerLicenseRequest): Flow<ApiResponse<CapabilityV2Response>> =
        service.validatePlayerLicenseV2(url, request)

    override fun validateUltraLowLatency(url: String, request: ValidateUltraLowLatencyRequest): Flow<ApiResponse<Unit>> =
        service.validateUltraLowLatency(url, request)
}
