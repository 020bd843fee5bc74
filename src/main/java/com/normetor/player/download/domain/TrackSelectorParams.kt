/*
 * Wraps the helper passed to the size estimate, with a Params-labelled toString.
 */
package com.normetor.player.download.domain

import com.google.android.exoplayer.offline.DownloadHelper

data class TrackSelectorParams(val downloadHelper: DownloadHelper) {
    override fun toString(): String = "Params(downloadHelper=$downloadHelper)"
}
