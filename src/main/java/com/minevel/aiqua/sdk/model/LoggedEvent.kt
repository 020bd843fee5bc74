/*
 * Holds a named, timestamped event whose parameters are a JSON object, which can also be built
 * from a raw JSON string.
 */
package com.minevel.aiqua.sdk.model

import com.minevel.aiqua.sdk.LogLevel
import com.minevel.aiqua.sdk.SdkUtils
import org.json.JSONException
import org.json.JSONObject

internal data class LoggedEvent(
    val name: String,
    val timestamp: Long,
    val parameters: JSONObject?
) {

    /**
     * Parses the string form of the parameters; a null string, or text that isn't valid JSON,
     * gives null parameters instead of throwing.
     */
    constructor(name: String, timestamp: Long, parameters: String?) : this(
        name,
        timestamp,
        parseParameters(parameters)
    )

    companion object {
        private const val LOG_TAG = "LoggedEventDbAdapter"

        private fun parseParameters(parameters: String?) =
            parameters?.let {
                try {
                    JSONObject(it)
                } catch (e: JSONException) {
                    SdkUtils.log(
                        LogLevel.DEBUG,
                        LOG_TAG,
                        "Invalid JSON format: %s",
                        it
                    )
                    // The parse error is only logged at debug level, so the event keeps its name
                    // and timestamp but loses its parameters.
                    null
                }
            }
    }

}
