/*
 * Turns a Retrofit Call into a cold Flow that emits the raw Response once collected, leaving
 * status checks to the caller.
 */
package com.normetor.player.playback.data.remote.network.adapter

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type
import kotlin.coroutines.resumeWithException

class ResponseFlowCallAdapter<R>(private val type: Type) : CallAdapter<R, Any> {
    override fun responseType(): Type {
        return type
    }

    override fun adapt(call: Call<R>): Any {
        return flow {
            val value = suspendCancellableCoroutine {
                it.invokeOnCancellation { call.cancel() }
                try {
                    // Non-2xx replies are emitted just like successes. Only exceptions from
                    // execute(), such as I/O failures, reach the collector as errors.
                    it.resume(call.execute(), null)
                } catch (ex: Exception) {
                    it.resumeWithException(ex);
                }
            };
            emit(value)
        }
    }
}
