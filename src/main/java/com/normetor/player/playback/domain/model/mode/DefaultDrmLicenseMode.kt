/*
 * Supplies a DRM licence header that ignores the token, returning a new DefaultDrmLicenseHeader on
 * every call.
 */
package com.normetor.player.playback.domain.model.mode

import com.normetor.ottfs.player.header.DefaultDrmLicenseHeader
import com.normetor.ottfs.player.header.DrmLicenseHeader

class DefaultDrmLicenseMode : DrmLicenseStrategy {

    override fun provideDrmLicenseHeader(token: String?): DrmLicenseHeader {
        return DefaultDrmLicenseHeader()
    }
}
