/*
 * Turns the two network calls into cold flows of Resource states for callers of
 * AnalyticsRepository. Each call first emits Processing, then Success with the mapped entity or
 * Error with the server's error body. Exceptions thrown upstream are caught and emitted as Error,
 * and the work runs on the IO dispatcher. Nothing happens until a collector starts the flow.
 */
package com.normetor.player.analytics.data.repository

import com.normetor.player.analytics.data.remote.model.Resource
import com.normetor.player.analytics.data.remote.service.EventService
import com.normetor.player.analytics.data.remote.service.HeartBeatService
import com.normetor.player.analytics.domain.entity.reponse.EventEntity
import com.normetor.player.analytics.domain.entity.reponse.HeartBeatEntity
import com.normetor.player.analytics.domain.entity.request.EventRequest
import com.normetor.player.analytics.domain.entity.request.HeartBeatRequest
import com.normetor.player.analytics.domain.repository.AnalyticsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AnalyticsRepositoryImpl(
    private val eventService: EventService,
    private val heartBeatService: HeartBeatService
) : AnalyticsRepository {
    override suspend fun postEvent(
        token: String,
        request: EventRequest
    ): Flow<Resource<EventEntity>> {
        // The flow is cold, so each collection posts the request again; flowOn moves the request
        // to IO while collectors keep their own context.
        return flow {
            emit(Resource.Processing)
            val response = eventService.postEvent(token, request)

            if (response.isSuccessful) {
                // On success the body is forced non-null; a null body throws, and catch turns it
                // into Error.
                val data = response.body()!!.run { EventEntity(eventId) }
                emit(Resource.Success(data))
            } else {
                // A failed response with no error body yields Error with an empty message.
                emit(Resource.Error(response.errorBody()?.string() ?: ""))
            }

        }.catch { e ->
            // Handle any exceptions during the flow emission
            emit(Resource.Error(e.localizedMessage ?: "An unknown error occurred"))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun postHeartBeat(
        token: String,
        request: HeartBeatRequest
    ): Flow<Resource<HeartBeatEntity>> {
        return flow {
            emit(Resource.Processing)
            val response = heartBeatService.postHeartBeat(token, request)

            if (response.isSuccessful) {
                val data = response.body()!!.run { HeartBeatEntity(eventId) }
                emit(Resource.Success(data))
            } else {
                emit(Resource.Error(response.errorBody()?.string() ?: ""))
            }

        }.catch { e ->
            // Handle any exceptions during the flow emission
            emit(Resource.Error(e.localizedMessage ?: "An unknown error occurred"))
        }.flowOn(Dispatchers.IO)
    }
}
