/*
 * Request body with a path and protocol, sent under those JSON keys.
 */
package com.normetor.player.playback.data.model.request

import com.google.gson.annotations.SerializedName

data class ValidateUltraLowLatencyRequest(
    @SerializedName("path")
    val path: String,
    @SerializedName("protocol")
    val protocol: String = PROTOCOL_DASH
) {
    companion object {
        /**
         * Default protocol, used when a caller supplies only path.
         */
        private const val PROTOCOL_DASH = "PROTOCOL_DASH"
    }
}
