/*
 * Turns player failures, HTTP error replies and thrown exceptions into UniErrorEvent values.
 * ApiResponse calls the two parseResponseError overloads. parsePlayerError wraps a player error
 * after mapping it to a playback error type.
 */
package com.normetor.player.playback.data.model

import com.normetor.ottfs.player.data.BVPlaybackError
import com.normetor.player.playback.domain.extension.toPlaybackErrorType
import com.normetor.player.playback.domain.utils.JsonUtil
import com.normetor.player.playback.presentation.error.UniErrorEvent
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException

class ErrorParser {

    companion object {

        /**
         * Added to a non-200 HTTP status to form the code looked up in ServerResponseErrorType;
         * for example, 404 becomes 20404.
         */
        private const val SERVER_ERROR_PREFIX = 20000

        @JvmStatic
        fun parsePlayerError(error: BVPlaybackError): UniErrorEvent {
            return UniErrorEvent.PlayerError(error.toPlaybackErrorType())
        }

        fun parseResponseError(
            statusCode: Int,
            message: String,
            bodyString: String
        ): UniErrorEvent {
            val response: ErrorResponse? = JsonUtil.parseErrorResponse(bodyString)
            // On status 200 the code comes from the parsed body; any other status is offset, so
            // 503 gives 20503.
            val code = if (statusCode == 200) {
                response!!.code
            } else {
                statusCode + SERVER_ERROR_PREFIX
            }
            // A non-empty HTTP status message wins; otherwise the first detail's reason is used,
            // falling back to UNKNOWN_REASON.
            val errorMessage = message.ifEmpty {
                response?.details?.firstOrNull()?.reason ?: "UNKNOWN_REASON"
            }
            val errorType = ServerResponseErrorType.findValueByCode(code, errorMessage)
            // An unknown lookup result is rebuilt so that it carries the body's own code rather
            // than the derived one.
            return if (errorType is ServerResponseErrorType.UNKNOWN_ERROR)
                UniErrorEvent.ServerResponseError(ServerResponseErrorType.UNKNOWN_ERROR(response!!.code))
            else
                UniErrorEvent.ServerResponseError(errorType)
        }

        /**
         * Branches are checked in order. An IllegalStateException counts as a parse failure, and
         * any other unmatched throwable becomes NETWORK_ERROR.
         */
        fun parseResponseError(e: Throwable): UniErrorEvent {
            return when (e) {
                is IllegalStateException -> UniErrorEvent.ServerResponseError(
                    ServerResponseErrorType.PARSE_ERROR(reason = "PARSE_ERROR")
                )
                is ConnectException -> UniErrorEvent.BasicNetworkError(BasicNetworkErrorType.CONNECT_ERROR)
                is SocketTimeoutException -> UniErrorEvent.BasicNetworkError(
                    BasicNetworkErrorType.SOCKET_TIMEOUT_ERROR
                )
                is SSLHandshakeException -> UniErrorEvent.BasicNetworkError(BasicNetworkErrorType.SSL_HANDSHAKE_ERROR)
                else -> UniErrorEvent.BasicNetworkError(BasicNetworkErrorType.NETWORK_ERROR)
            }
        }
    }
}
