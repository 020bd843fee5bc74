/*
 * Retrofit asks this factory about every service method. It claims only parameterised Flow return
 * types, picks an adapter by the Flow's element type, and passes the adapter the type the body
 * should be decoded into.
 */
package com.normetor.player.playback.data.remote.network.adapter

import com.normetor.player.playback.data.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a service method return Flow<ApiResponse<T>>, Flow<Response<T>> or Flow<T>.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit to try the next factory, so other return types and a raw
        // Flow are left alone.
        if (getRawType(returnType) != Flow::class.java || returnType !is ParameterizedType) return null
        val flowType = getParameterUpperBound(0, returnType)
        val rawFlowType = getRawType(flowType)
        if (flowType !is ParameterizedType && (rawFlowType == ApiResponse::class.java || rawFlowType == Response::class.java)) {
            throw IllegalStateException("$rawFlowType must be parameterized")
        }
        return when (rawFlowType) {
            // For example, Flow<ApiResponse<User>> gets an ApiResponseFlowCallAdapter for User,
            // while Flow<User> falls through to BodyFlowCallAdapter with User itself.
            ApiResponse::class.java -> ApiResponseFlowCallAdapter<Any>(getParameterUpperBound(0, flowType as ParameterizedType))
            Response::class.java -> ResponseFlowCallAdapter<Any>(getParameterUpperBound(0, flowType as ParameterizedType))
            else -> BodyFlowCallAdapter<Any>(flowType)
        }
    }
}
