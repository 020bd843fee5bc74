/*
 * Describes an analytics event whose fields Gson serializes under snake_case names, while tags
 * keeps its property name.
 */
package com.normetor.player.analytics.domain.entity.request

import com.google.gson.annotations.SerializedName

data class EventRequest(
    @SerializedName("event_content")
    val eventContent: String,
    @SerializedName("event_name")
    val eventName: String,
    @SerializedName("event_time")
    val eventTime: String,
    @SerializedName("event_type")
    val eventType: String,
    val tags: List<String>
)
