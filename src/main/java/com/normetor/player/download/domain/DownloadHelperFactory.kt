/*
 * Builds an ExoPlayer DownloadHelper for a DASH manifest described by a DownloadConfig. The media
 * item takes its URI from mpdUrl and has a fixed DASH MIME type. Widevine and a licence URI are
 * added only when drmServerUrl is set, and licence headers only when drmRequestHeader is set.
 * Renderers and the HTTP data source come from DownloadUtil.
 */
package com.normetor.player.download.domain

import android.content.Context
import android.net.Uri
import com.normetor.player.download.domain.util.DownloadUtil
import com.google.android.exoplayer.MediaItem
import com.google.android.exoplayer.offline.DownloadHelper
import com.google.android.exoplayer.util.Util

internal class DownloadHelperFactory(private val context: Context) {

    fun createDownloadHelper(param: DownloadConfigParams2): DownloadHelper {
        val mediaItemBuilder: MediaItem.Builder = MediaItem.Builder()
            .setUri(param.downloadConfig.mpdUrl)
            .setMimeType("application/dash+xml")

        if (param.downloadConfig.drmServerUrl != null) {
            mediaItemBuilder.setDrmUuid(Util.getDrmUuid("widevine"))
                .setDrmLicenseUri(Uri.parse(param.downloadConfig.drmServerUrl))
        }

        if (param.downloadConfig.drmRequestHeader != null) {
            mediaItemBuilder.setDrmLicenseRequestHeaders(param.downloadConfig.drmRequestHeader)
        }

        // forMediaItem returns an unprepared helper. It must be prepared before its mapped track
        // info can be read, for example by ApplyTrackSelectionLambda.
        return DownloadHelper.forMediaItem(
            context,
            mediaItemBuilder.build(),
            DownloadUtil.buildRenderersFactory(context),
            DownloadUtil.getHttpDataSourceFactory()
        )
    }
}
