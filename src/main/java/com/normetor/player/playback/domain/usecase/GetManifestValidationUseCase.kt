package com.normetor.player.playback.domain.usecase

import com.normetor.player.playback.domain.model.FlagContent

/**
 * The manifest (ultra-low-latency) validation endpoint of the flags; empty when the flag is off.
 */
class GetManifestValidationUseCase() {

    fun execute(param: Param): String = with(param.flagContent.flags.manifestV1) {
        if (enabled) value.endpoint else ""
    }

    data class Param(
        val flagContent: FlagContent,
    )
}
