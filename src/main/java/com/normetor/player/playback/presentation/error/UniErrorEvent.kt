/*
 * Wraps each error category's type enum in one sealed exception so callers can treat all errors
 * alike. Each variant forwards a label and numeric code to the base class. The event then resolves
 * to a string resource and a display text that ends with the code in parentheses.
 */
package com.normetor.player.playback.presentation.error

import android.content.Context
import androidx.annotation.StringRes
import com.normetor.player.playback.R
import com.normetor.player.playback.data.model.BasicNetworkErrorType
import com.normetor.player.playback.data.model.InternalErrorType
import com.normetor.player.playback.data.model.PlayerErrorType
import com.normetor.player.playback.data.model.ServerResponseErrorType

sealed class UniErrorEvent(
    val errorType: String,
    val errorCode: Int,
) : Exception() {
    data class InternalError(val type: InternalErrorType) : UniErrorEvent(type.name, type.code)
    data class BasicNetworkError(val type: BasicNetworkErrorType) : UniErrorEvent(type.name, type.code)
    /**
     * Unlike the other variants, errorType here is type.reason rather than the enum name, and
     * getErrorMessage appends that reason for this variant only.
     */
    data class ServerResponseError(val type: ServerResponseErrorType) : UniErrorEvent(type.reason, type.code)
    data class PlayerError(val type: PlayerErrorType) : UniErrorEvent(type.name, type.code)

    /**
     * Network and internal errors always get general_error. Among server errors, only code 20500
     * has its own string. Player errors are matched on their type.
     */
    @StringRes
    fun getErrorMessageResourceId(): Int = when (this) {
        is BasicNetworkError -> R.string.general_error
        is ServerResponseError -> if (errorCode == 20500) R.string.server_response_error_20500 else R.string.general_error
        is PlayerError -> when (type) {
            // PlayerErrorType values not listed below fall through to general_error.
            PlayerErrorType.UNKNOWN_ERROR -> R.string.player_error_899
            PlayerErrorType.DECODER_INITIALIZATION -> R.string.player_error_800
            PlayerErrorType.AUDIO_INITIALIZATION -> R.string.player_error_803
            PlayerErrorType.AUDIO_WRITE -> R.string.player_error_804
            PlayerErrorType.AUDIO_VIDEO_DECODER -> R.string.player_error_805
            PlayerErrorType.MEDIA_SOURCE -> R.string.player_error_808
            PlayerErrorType.CRYPTO_RESOURCE_BUSY -> R.string.player_error_815
            else -> R.string.general_error
        }

        is InternalError -> R.string.general_error
    }

    fun getErrorMessage(context: Context) = StringBuilder().apply {
        // Message followed by the error code in parentheses;
        // server errors also get their reason on a new line.

        append(context.getString(getErrorMessageResourceId()))
        // No separator precedes the code. A server error with code 20500 renders as
        // "<message>(20500)", then a newline and "(<reason>)". Other variants stop after the code.
        append("(")
        append(errorCode)
        append(")")

        if (this@UniErrorEvent is ServerResponseError) {
            append('\n')
            append("(")
            append(errorType)
            append(")")
        }
    }.toString()
}
