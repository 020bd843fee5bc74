/*
 * Ignores the token; each call wraps a fresh HashMap copy of the fixed headers in a
 * CustomDrmLicenseHeader.
 */
package com.normetor.player.playback.presentation.presenter

import com.normetor.ottfs.player.header.CustomDrmLicenseHeader
import com.normetor.ottfs.player.header.DrmLicenseHeader
import com.normetor.player.playback.domain.model.mode.DrmLicenseStrategy

class UniPlayerImplWidevineHeaderStrategy(private val headers: Map<String?, String?>) : DrmLicenseStrategy {
    override fun provideDrmLicenseHeader(token: String?): DrmLicenseHeader {
        val customHeaders = HashMap(headers)
        return CustomDrmLicenseHeader(customHeaders)
    }
}
