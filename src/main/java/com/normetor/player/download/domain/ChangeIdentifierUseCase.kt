/*
 * Switches downloads to another user id through DownloadUtil. When setDownloadUserId reports no
 * change, nothing is released or rebuilt.
 */
package com.normetor.player.download.domain

import android.content.Context
import com.normetor.player.download.domain.util.DownloadUtil

/**
 * Scopes the download database and cache to another user: on a new id the user-scoped objects are
 * dropped and the tracker is bound to that user's downloads.
 */
class ChangeIdentifierUseCase(private val context: Context) {
    fun setDownloadUserId(params: IdParams) {
        if (DownloadUtil.setDownloadUserId(params.id)) {
            DownloadUtil.releaseByIdChanged()
            // Called for its effect after the release; the returned tracker is not kept here.
            DownloadUtil.getDownloadTracker(context)
        }
    }
}
