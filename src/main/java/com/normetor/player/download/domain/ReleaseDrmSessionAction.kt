/*
 * A no-argument callback that releases the owning DownloadDrmManager's DRM session.
 */
package com.normetor.player.download.domain

class ReleaseDrmSessionAction(private val owner: DownloadDrmManager) : () -> Unit {
    override fun invoke() {
        owner.releaseDrmSession()
    }
}
