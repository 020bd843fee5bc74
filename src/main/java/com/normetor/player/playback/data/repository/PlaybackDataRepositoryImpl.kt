/*
 * Implements PlaybackDataRepository by passing every call unchanged to a PlaybackDataSource. The
 * manifest download is a suspend call, while the license and ultra-low-latency checks return the
 * data source's Flows of ApiResponse as they are.
 */
package com.normetor.player.playback.data.repository

import com.normetor.player.playback.data.model.ApiResponse
import com.normetor.player.playback.data.model.CapabilityV1Response
import com.normetor.player.playback.data.model.CapabilityV2Response
import com.normetor.player.playback.data.model.request.ValidatePlayerLicenseRequest
import com.normetor.player.playback.data.model.request.ValidateUltraLowLatencyRequest
import com.normetor.player.playback.data.remote.source.PlaybackDataSource
import com.normetor.player.playback.data.remote.source.PlaybackDataSourceImpl
import com.normetor.player.playback.domain.repository.PlaybackDataRepository
import kotlinx.coroutines.flow.Flow

class PlaybackDataRepositoryImpl(dataSource: PlaybackDataSourceImpl): PlaybackDataRepository {

    /**
     * The concrete implementation is stored under the interface type, so only interface methods
     * are used.
     */
    private val playbackDataSource: PlaybackDataSource = dataSource

    override suspend fun downloadManifest(url: String): String? = playbackDataSource.downloadManifest(url)
    override fun validatePlayerLicenseV1(
        url: String,
        request: ValidatePlayerLicenseRequest
    ): Flow<ApiResponse<CapabilityV1Response>> = playbackDataSource.validatePlayerLicenseV1(url, request)
    override fun validatePlayerLicenseV2(
        url: String,
        request: ValidatePlayerLicenseRequest
    ): Flow<ApiResponse<CapabilityV2Response>> = playbackDataSource.validatePlayerLicenseV2(url, request)
    /**
     * Forwards to validateUltraLowLatency, which the repository exposes under the name
     * validateUllManifest.
     */
    override fun validateUllManifest(
        url: String,
        request: ValidateUltraLowLatencyRequest
    ): Flow<ApiResponse<Unit>> = playbackDataSource.validateUltraLowLatency(url, request)

}
