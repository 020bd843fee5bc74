/*
 * Passes an event body and the licence token straight to AnalyticsRepository.postEvent. The Flow
 * comes back unchanged, so whether and when it is collected is up to the caller.
 */
package com.normetor.player.analytics.domain.usecase

import com.normetor.player.analytics.data.remote.model.Resource
import com.normetor.player.analytics.domain.entity.reponse.EventEntity
import com.normetor.player.analytics.domain.entity.request.EventRequest
import com.normetor.player.analytics.domain.repository.AnalyticsRepository
import kotlinx.coroutines.flow.Flow

class SentEventUseCase(private val repository: AnalyticsRepository) {

    suspend operator fun invoke(token: String, request: EventRequest): Flow<Resource<EventEntity>> =
        repository.postEvent(token, request)
}
