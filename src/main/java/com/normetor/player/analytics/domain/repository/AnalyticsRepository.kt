/*
 * Both calls suspend and then return a Flow of Resource wrapping the answer entity.
 * AnalyticsCollectViewModel reaches them through SentEventUseCase and SentHeartBeatUseCase.
 */
package com.normetor.player.analytics.domain.repository

import com.normetor.player.analytics.data.remote.model.Resource
import com.normetor.player.analytics.domain.entity.reponse.EventEntity
import com.normetor.player.analytics.domain.entity.reponse.HeartBeatEntity
import com.normetor.player.analytics.domain.entity.request.EventRequest
import com.normetor.player.analytics.domain.entity.request.HeartBeatRequest
import kotlinx.coroutines.flow.Flow

/**
 * Posts analytics events and heartbeats; the token goes into the request header.
 */
interface AnalyticsRepository {

    suspend fun postEvent(token: String, request: EventRequest): Flow<Resource<EventEntity>>

    suspend fun postHeartBeat(token: String, request: HeartBeatRequest): Flow<Resource<HeartBeatEntity>>
}
