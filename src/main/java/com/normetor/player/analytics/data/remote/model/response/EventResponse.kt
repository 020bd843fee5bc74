/*
 * Holds the event id that Gson reads from the JSON field event_id.
 */
package com.normetor.player.analytics.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class EventResponse(
    @SerializedName("event_id")
    val eventId: String,
)
