/*
 * Gson model of the version 1 capability reply; each Boolean is read from the snake_case key named
 * in its @SerializedName.
 */
package com.normetor.player.playback.data.model

import com.google.gson.annotations.SerializedName

data class CapabilityV1Response(
    @SerializedName("allow_playback")
    val allowPlayback: Boolean,
    @SerializedName("buy_pse")
    val buyPse: Boolean,
    @SerializedName("buy_ull")
    val buyUll: Boolean,
    @SerializedName("allow_external_ull")
    val allowExternalUll: Boolean,
)
