/*
 * Holds the event id Gson parses from a heartbeat reply's event_id field.
 */
package com.normetor.player.analytics.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class HeartBeatResponse(
    @SerializedName("event_id")
    val eventId: String,
)
