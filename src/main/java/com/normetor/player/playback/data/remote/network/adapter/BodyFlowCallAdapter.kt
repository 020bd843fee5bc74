/*
 * Turns a Retrofit Call into a cold Flow that emits only the parsed body of a successful response.
 * Any other outcome is thrown to the collector.
 */
package com.normetor.player.playback.data.remote.network.adapter

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import java.lang.reflect.Type
import kotlin.coroutines.resumeWithException

class BodyFlowCallAdapter<R>(private val type: Type) : CallAdapter<R, Any> {
    override fun responseType(): Type {
        return type
    }

    override fun adapt(call: Call<R>): Any {
        return flow {
            val value = suspendCancellableCoroutine {
                it.invokeOnCancellation { call.cancel() }
                try {
                    val response = call.execute()
                    // A 404, for example, becomes an HttpException carrying the response instead
                    // of an emitted value.
                    if (response.isSuccessful) {
                        val result = response.body()
                        // A success with no body, such as a 204, fails this check, and the
                        // NullPointerException is caught below and rethrown to the collector.
                        it.resume(result!!) {}
                    } else {
                        it.resumeWithException(HttpException(response));
                    }
                } catch (ex: Exception) {
                    it.resumeWithException(ex)
                }
            };
            emit(value)
        }
    }
}
