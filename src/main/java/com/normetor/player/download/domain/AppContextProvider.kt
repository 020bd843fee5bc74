/*
 * Triggers a status sync on the context's download tracker; the Unit parameter goes unused.
 */
package com.normetor.player.download.domain

import android.content.Context
import com.normetor.player.download.domain.util.DownloadUtil

internal class AppContextProvider(val context: Context) {
    fun syncLicenseStatus(params: Unit) {
        DownloadUtil.getDownloadTracker(context).syncStatusAndUpdate()
    }
}
