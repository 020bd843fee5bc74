/*
 * Small `JSONObject` helpers that read or copy values while synchronized on the receiver object.
 */
@file:JvmName("JsonObjectExtensions")

package com.minevel.common.json

import org.json.JSONObject

/**
 * Only a real String is returned, so a stored number such as 5 yields `defaultValue`.
 */
internal fun JSONObject.optStringOrDefault(name: String, defaultValue: String?): String? {
    return synchronized(this) {
        when (val value = this.opt(name)) {
            is String -> value
            else -> defaultValue
        }
    }
}

internal fun JSONObject.optObjectList(name: String): List<JSONObject> {
    val list = mutableListOf<JSONObject>()
    return synchronized(this) {
        // A missing or non-array key gives an empty list, and a non-object element makes
        // `getJSONObject` throw.
        this.optJSONArray(name)?.let { arr ->
            for (i in 0 until arr.length()) {
                list.add(arr.getJSONObject(i))
            }
        }
        list
    }
}

internal fun JSONObject.pick(vararg names: String): JSONObject {
    val copy = JSONObject()
    this.copyTo(copy, *names)
    return copy
}

internal fun JSONObject.copyTo(to: JSONObject, vararg names: String) {
    synchronized(this) {
        for (name in names) {
            // A missing key makes `opt` return null and is skipped.
            this.opt(name)?.let { value ->
                to.put(name, value)
            }
        }
    }
}
