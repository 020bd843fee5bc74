/*
 * Maps the flag response to the domain FlagContent by copying the licenseV1, licenseV2 and
 * manifestV1 endpoint flags. Each flag keeps its enabled value, and its endpoint string is
 * rewrapped in Flag.Endpoint.Value.
 */
package com.normetor.player.playback.domain.extension

import com.normetor.player.playback.data.model.FlagContentResponse
import com.normetor.player.playback.domain.model.Flag
import com.normetor.player.playback.domain.model.FlagContent

internal fun FlagContentResponse.toFlagContent() =
    FlagContent(
        flags = FlagContent.Flags(
            licenseV1 = Flag.Endpoint(
                enabled = flags.licenseV1.enabled,
                value = Flag.Endpoint.Value(flags.licenseV1.value.endpoint)
            ),
            licenseV2 = Flag.Endpoint(
                enabled = flags.licenseV2.enabled,
                value = Flag.Endpoint.Value(flags.licenseV2.value.endpoint)
            ),
            manifestV1 = Flag.Endpoint(
                enabled = flags.manifestV1.enabled,
                value = Flag.Endpoint.Value(flags.manifestV1.value.endpoint)
            ),
        )
    )
