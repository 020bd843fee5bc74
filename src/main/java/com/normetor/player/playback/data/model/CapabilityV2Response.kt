/*
 * Gson model of the version 2 capability reply: a license token string plus a list of feature
 * entries, each holding only a name.
 */
package com.normetor.player.playback.data.model

import com.google.gson.annotations.SerializedName

data class CapabilityV2Response(
    @SerializedName("license_token")
    val licenseToken: String,
    @SerializedName("available_features")
    val availableFeatures: List<AvailableFeature>
) {
    data class AvailableFeature(
        @SerializedName("name")
        val name: String,
    )
}
