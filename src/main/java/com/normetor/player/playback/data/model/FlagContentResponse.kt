/*
 * Holds a flag-service response parsed by Gson: three named flags, each with an enabled switch and
 * an endpoint string, plus environment metadata. Gson fills fields by reflection, so missing keys
 * can leave non-null properties null.
 */
package com.normetor.player.playback.data.model

import com.google.gson.annotations.SerializedName

data class FlagContentResponse(
    @SerializedName("flags") val flags: Flags,
    @SerializedName("metadata") val metadata: FlagMetadata
) {
    data class Flags(
        @SerializedName("license.v1") val licenseV1: Flag,
        @SerializedName("license.v2") val licenseV2: Flag,
        @SerializedName("manifest.v1") val manifestV1: Flag
    )

    data class Flag(
        @SerializedName("enabled") val enabled: Boolean,
        @SerializedName("value") val value: EndpointValue
    )

    data class EndpointValue(
        @SerializedName("endpoint") val endpoint: String
    )

    data class FlagMetadata(
        @SerializedName("env") val env: String,
        @SerializedName("time") val time: String,
        @SerializedName("uri") val uri: String
    )
}
