/*
 * Turns a Retrofit Call into a cold Flow that sends the request only when collected. The Flow
 * emits one ApiResponse, built from either the response or the thrown exception.
 */
package com.normetor.player.playback.data.remote.network.adapter

import com.normetor.player.playback.data.model.ApiResponse
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ApiResponseFlowCallAdapter<R>(private val type: Type) : CallAdapter<R, Any> {
    override fun responseType(): Type {
        return type
    }

    override fun adapt(call: Call<R>): Any {
        return flow {
            val value = suspendCancellableCoroutine {
                // Cancelling the collector cancels the call, which aborts a blocking execute().
                it.invokeOnCancellation { call.cancel() }
                try {
                    it.resume(ApiResponse.create(call.execute()), null)
                } catch (ex: Exception) {
                    it.resume(ApiResponse.create(ex), null)
                }
            };
            emit(value)
        }
    }
}
