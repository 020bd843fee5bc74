/*
 * Passes a heartbeat body and the token straight to AnalyticsRepository.postHeartBeat and returns
 * its Flow unchanged. AnalyticsCollectViewModel's heartbeat loop collects it once per period.
 */
package com.normetor.player.analytics.domain.usecase

import com.normetor.player.analytics.data.remote.model.Resource
import com.normetor.player.analytics.domain.entity.reponse.HeartBeatEntity
import com.normetor.player.analytics.domain.entity.request.HeartBeatRequest
import com.normetor.player.analytics.domain.repository.AnalyticsRepository
import kotlinx.coroutines.flow.Flow

class SentHeartBeatUseCase(private val repository: AnalyticsRepository) {

    suspend operator fun invoke(token: String, request: HeartBeatRequest): Flow<Resource<HeartBeatEntity>> =
        repository.postHeartBeat(token, request)
}
