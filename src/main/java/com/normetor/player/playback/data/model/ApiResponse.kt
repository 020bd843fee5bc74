/*
 * Wraps a Retrofit call outcome in one of three cases: a non-null body, a successful call with no
 * body, or an error carrying a UniErrorEvent. The error event is built by ErrorParser, either from
 * a failed HTTP response or from a thrown exception.
 */
package com.normetor.player.playback.data.model

import com.normetor.player.playback.presentation.error.UniErrorEvent
import retrofit2.Response

sealed class ApiResponse<T> {
    data class Success<T>(val data: T) : ApiResponse<T>()

    /**
     * Kept apart from Success because body() can return null even when the response is successful.
     */
    class NullSuccess<T> : ApiResponse<T>()

    data class Error<T>(
        val errorEvent: UniErrorEvent
    ) : ApiResponse<T>()

    companion object {
        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                if (body != null)
                    Success(body)
                else
                    NullSuccess()
            } else {
                // The raw error body text is passed on so ErrorParser can read its code and
                // details.
                val errorMsg = response.errorBody()!!.string()
                Error(
                    errorEvent = ErrorParser.parseResponseError(
                        statusCode = response.code(),
                        message = response.message(),
                        bodyString = errorMsg
                    )
                )
            }
        }

        fun <T> create(e: Throwable): Error<T> {
            return Error(errorEvent = ErrorParser.parseResponseError(e))
        }
    }
}
