/*
 * Each key holds {"expiresAt": millis, "data": object} as a string in a private preferences file;
 * putJSONObject writes it and getJSONObject reads it back.
 */
package com.minevel.common

import android.content.Context
import org.json.JSONException
import org.json.JSONObject

/**
 * JSON responses kept with an expiry time in a preferences file; a stale entry is returned only
 * when the caller allows it.
 */
internal class CacheStorage(context: Context) {
    private val prefs = context.getSharedPreferences("com.minevel.common.cache", Context.MODE_PRIVATE)

    fun getJSONObject(key: String, defaultValue: JSONObject?, allowStale: Boolean): JSONObject? {
        val entry = try {
            // No stored string and text that is not a JSON object both give defaultValue.
            JSONObject(prefs.getString(key, null) ?: return defaultValue)
        } catch (e: JSONException) {
            return defaultValue
        }
        // An entry without expiresAt reads as 0 and so always counts as stale.
        if (!allowStale && entry.optLong("expiresAt") < System.currentTimeMillis()) {
            return defaultValue
        }
        return entry.optJSONObject("data") ?: defaultValue
    }

    fun putJSONObject(key: String, value: JSONObject, ttlSeconds: Int) {
        // ttlSeconds is widened to Long before multiplying, so 3600 gives now plus 3,600,000 ms,
        // and a large TTL does not overflow Int.
        val entry = JSONObject()
            .put("expiresAt", System.currentTimeMillis() + ttlSeconds * 1000L)
            .put("data", value)
        // apply writes to disk in the background, while the next read already sees the new value.
        prefs.edit().putString(key, entry.toString()).apply()
    }
}
