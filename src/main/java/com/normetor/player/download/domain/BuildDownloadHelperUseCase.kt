/*
 * Callers need only a Context at construction. A new DownloadHelperFactory is made for every call,
 * so this class keeps nothing between downloads.
 */
package com.normetor.player.download.domain

import android.content.Context
import com.google.android.exoplayer.offline.DownloadHelper

/**
 * Builds the DownloadHelper of a download configuration through DownloadHelperFactory.
 */
class BuildDownloadHelperUseCase(private val context: Context) {
    operator fun invoke(params: DownloadConfigParams2): DownloadHelper =
        DownloadHelperFactory(context).createDownloadHelper(params)
}
