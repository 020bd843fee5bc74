/*
 * Contract for building the DRM licence header from an optional token; implementations must be
 * Serializable.
 */
package com.normetor.player.playback.domain.model.mode

import com.normetor.ottfs.player.header.DrmLicenseHeader

import java.io.Serializable

interface DrmLicenseStrategy : Serializable {

    fun provideDrmLicenseHeader(token: String?): DrmLicenseHeader
}
