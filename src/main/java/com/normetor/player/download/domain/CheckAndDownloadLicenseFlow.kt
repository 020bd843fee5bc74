/*
 * A cold flow runs its checks in a fixed order: helper preparation, then estimated size against
 * free space, then the license fetch, then storing the key set id on any existing download. Each
 * failure is thrown rather than emitted, so the caller's catch turns it into a failed result.
 * Content with no DRM init data ends the flow without emitting anything.
 */
package com.normetor.player.download.domain

import android.accounts.NetworkErrorException
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import com.normetor.player.download.domain.util.DownloadUtil
import com.normetor.player.download.domain.util.MetaUtil
import com.normetor.player.download.presentation.service.UniDownloadService
import com.google.android.exoplayer.offline.DownloadService
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

/*
 * Prepares the download helper, checks the free storage against the estimated size
 * and fetches the Widevine offline license for DRM protected content.
 */

class CheckAndDownloadLicenseFlow(private val useCases: DownloadUseCases, private val params: DownloadParams) {
    fun checkAndDownload(): Flow<Result<List<Byte>>> = flow {
        // Only the first preparation outcome is taken; a flow that ends without a value (null) or
        // a failed Result both abort with a network error.
        useCases.checkDownloadHelperPreparedUseCase(
            DownloadHelperParams(params.downloadHelper),
        ).firstOrNull()
            .let { prepared ->
                if (prepared == null || !prepared.isSuccess) {
                    throw NetworkErrorException("DownloadHelper not prepared. Please check network is connected.")
                }
            }

        val drmKeyByteArray = useCases.estimateTotalSizeUseCase(
            TrackSelectorParams(params.downloadHelper),
        ).let { estimatedTotalSize ->
            val availableSpace = useCases.availableSpace()
            // Equality also fails: an estimate of 500 bytes against 500 free bytes throws.
            if (estimatedTotalSize >= availableSpace) {
                throw IOException()
            }

            // content without DRM init data needs no license
            val format = MetaUtil.getFirstFormatWithDrmInitData(params.downloadHelper) ?: return@flow
            val initData = format.drmInitData
            if (initData == null || !MetaUtil.hasSchemaData(initData)) {
                Log.e("Downloader", "Downloading content where DRM scheme data is not located in the manifest is not supported")
                throw IllegalStateException("DRM scheme data not found in the manifest")
            }
            val drmServerUrl = params.downloadConfig.drmServerUrl
                ?: throw NullPointerException("Null DRM server url")

            // The license bytes become the block's value; a null result from the fetch falls
            // through to the NotFoundException below.
            useCases.downloadWidevineOfflineLicenseUseCase
                .fetchOfflineLicenseWithSyncDownload(
                    DrmLicenseParams(drmServerUrl, params.downloadConfig.drmRequestHeader, params.downloadConfig.forceLevel3, format)
                )
        }?.toList() ?: throw Resources.NotFoundException("Can't find DRM license key")

        // Only a download the tracker already holds for the manifest URL gets updated; otherwise
        // the key is just emitted.
        DownloadUtil.getDownloadTracker(useCases.context)
            .getDownload(Uri.parse(params.downloadConfig.mpdUrl))?.let { download ->
                // store the license key set id on the existing download request: the service merges
                // the request carrying it into the stored one
                DownloadService.sendAddDownload(
                    useCases.context, UniDownloadService::class.java,
                    download.request.copyWithKeySetId(drmKeyByteArray.toByteArray()), false
                )
            }

        // Reached only after every check passed and any stored download was updated.
        emit(Result.success(drmKeyByteArray))
    }
}
