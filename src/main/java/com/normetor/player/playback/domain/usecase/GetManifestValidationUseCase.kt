package com.normetor.player.playback.domain.usecase

import com.normetor.player.playback.domain.model.FlagContent

/**
 * Holds only a Param type; no behaviour is defined here.
 */
class GetManifestValidationUseCase() {

    data class Param(
        val flagContent: FlagContent,
    )
}
