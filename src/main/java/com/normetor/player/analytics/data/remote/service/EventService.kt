/*
 * Retrofit interface that POSTs an event request body to /v1/events, sending the token in a header
 * and returning the raw HTTP response.
 */
package com.normetor.player.analytics.data.remote.service

import com.normetor.player.analytics.data.remote.model.response.EventResponse
import com.normetor.player.analytics.domain.entity.request.EventRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EventService {

    @POST("/v1/events")
    suspend fun postEvent(
        @Header("Kks-Bv-Token") token: String,
        @Body eventRequest: EventRequest
    ): Response<EventResponse>
}
