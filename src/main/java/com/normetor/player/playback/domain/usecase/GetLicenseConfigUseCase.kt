package com.normetor.player.playback.domain.usecase

import com.normetor.player.playback.domain.model.FlagContent
import com.normetor.player.playback.domain.model.LicenseConfig

/**
 * Picks the licence-validation endpoint from the flags: license.v2 when enabled, else license.v1
 * when enabled, else none.
 */
class GetLicenseConfigUseCase() {

    fun execute(param: Param): LicenseConfig? = with(param.flagContent.flags) {
        when {
            licenseV2.enabled -> LicenseConfig(licenseV2.value.endpoint, param.license, LicenseConfig.Version.V2)
            licenseV1.enabled -> LicenseConfig(licenseV1.value.endpoint, param.license, LicenseConfig.Version.V1)
            else -> null
        }
    }

    data class Param(
        val flagContent: FlagContent,
        val license: String?,
    )
}
