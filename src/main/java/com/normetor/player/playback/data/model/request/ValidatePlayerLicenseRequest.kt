/*
 * Request body holding a license key, serialized by Gson as license_key.
 */
package com.normetor.player.playback.data.model.request

import com.google.gson.annotations.SerializedName

data class ValidatePlayerLicenseRequest(
    @SerializedName("license_key")
    private val licenseKey: String
)
