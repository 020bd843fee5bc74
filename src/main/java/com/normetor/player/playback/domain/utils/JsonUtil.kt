/*
 * Parses an error response body with one shared Gson instance; malformed JSON is logged together
 * with the raw text and yields null instead of throwing.
 */
package com.normetor.player.playback.domain.utils

import android.util.Log
import com.normetor.player.playback.data.model.ErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

internal object JsonUtil {
    private val gson = Gson()

    fun parseErrorResponse(json: String): ErrorResponse? {
        return try {
            gson.fromJson(json, ErrorResponse::class.java)
        } catch (e: JsonSyntaxException) {
            Log.e("JsonUtil", "$e, response: $json")
            null
        }
    }
}
