/*
 * Converts both versions of the capability response into the domain Capability. V1 copies four
 * fields directly. V2 starts a builder from the license token and turns each feature name into a
 * builder call.
 */
package com.normetor.player.playback.domain.extension

import com.normetor.player.playback.data.model.CapabilityV1Response
import com.normetor.player.playback.data.model.CapabilityV2Response
import com.normetor.player.playback.domain.model.Capability

internal fun CapabilityV1Response.toCapability() = Capability(
    allowPlayback = allowPlayback,
    buyPse = buyPse,
    buyUll = buyUll,
    allowExternalUll = allowExternalUll,
)

internal fun CapabilityV2Response.toCapability() =
    Capability.Builder(licenseToken).apply {
        // Unknown feature names are ignored, and a repeated name just calls its builder method
        // again. Each return@forEach ends work on the current feature only.
        availableFeatures.forEach { feature ->
            when (feature.name) {
                "playback" -> {
                    allowPlayback()
                    return@forEach
                }

                "pse" -> {
                    buyPse()
                    return@forEach
                }

                "ull" -> {
                    buyUll()
                    return@forEach
                }

                "external-ull" -> {
                    allowExternalUll()
                    return@forEach
                }

                else -> {}
            }
        }
    }.build()
