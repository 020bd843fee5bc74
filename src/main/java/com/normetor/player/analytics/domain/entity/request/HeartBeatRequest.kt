/*
 * Mirrors the four fields of EventRequest and their snake_case Gson names, but has no tags list.
 */
package com.normetor.player.analytics.domain.entity.request

import com.google.gson.annotations.SerializedName

data class HeartBeatRequest(
    @SerializedName("event_content")
    val eventContent: String,
    @SerializedName("event_name")
    val eventName: String,
    @SerializedName("event_time")
    val eventTime: String,
    @SerializedName("event_type")
    val eventType: String
)
