/*
 * Groups three endpoint flags, two for license and one for manifest, under one wrapper.
 */
package com.normetor.player.playback.domain.model

data class FlagContent(val flags: Flags) {

    data class Flags(val licenseV1: Flag.Endpoint,
                     val licenseV2: Flag.Endpoint,
                     val manifestV1: Flag.Endpoint)
}
