/*
 * Retrofit interface that POSTs a heartbeat body to /v1/events, the same path as events, with the
 * token in a header; callers read the raw Response.
 */
package com.normetor.player.analytics.data.remote.service

import com.normetor.player.analytics.data.remote.model.response.HeartBeatResponse
import com.normetor.player.analytics.domain.entity.request.HeartBeatRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface HeartBeatService {

    @POST("/v1/events")
    suspend fun postHeartBeat(
        @Header("Kks-Bv-Token") token: String,
        @Body heartBeatRequest: HeartBeatRequest
    ): Response<HeartBeatResponse>
}
