/*
 * Turns player download commands into calls on injected use cases and exposes download and licence
 * state read from DownloadUtil's trackers. The simple commands wrap the config's mpdUrl in a
 * parameter object and call one use case synchronously. download and renewDrmLicense run in a
 * main-thread coroutine scope. Each builds a DownloadHelper and takes an offline Widevine licence
 * as the first value of a flow. download then starts the task, while renewDrmLicense resyncs
 * status, and both report failures on a single error channel. After release cancels the scope,
 * later launches never run their block.
 */
package com.normetor.player.download.presentation.internal

import android.content.Context
import android.net.Uri
import android.util.Log
import com.normetor.player.download.domain.AppContextParams
import com.normetor.player.download.domain.AppContextProvider
import com.normetor.player.download.domain.BuildDownloadHelperUseCase
import com.normetor.player.download.domain.CacheContextParams
import com.normetor.player.download.domain.ChangeIdentifierUseCase
import com.normetor.player.download.domain.ContextParams
import com.normetor.player.download.domain.DownloadConfigParams
import com.normetor.player.download.domain.DownloadDrmManager
import com.normetor.player.download.domain.DownloadParams
import com.normetor.player.download.domain.DownloadRequestSource
import com.normetor.player.download.domain.DownloadServiceContext
import com.normetor.player.download.domain.DownloadUseCases
import com.normetor.player.download.domain.DrmRequestParams
import com.normetor.player.download.domain.IdParams
import com.normetor.player.download.domain.DownloadConfigParams2
import com.normetor.player.download.domain.LicenseRemainingTimeCalculator
import com.normetor.player.download.domain.MpdUrlKeyParams
import com.normetor.player.download.domain.MpdUrlParams
import com.normetor.player.download.domain.MpdUrlRequestParams
import com.normetor.player.download.domain.MpdUrlSourceParams
import com.normetor.player.download.domain.PlayerContextParams
import com.normetor.player.download.domain.TrackSelectionParams
import com.normetor.player.download.domain.SelectDownloadTrackUseCase
import com.normetor.player.download.domain.ServiceContextParams
import com.normetor.player.download.domain.util.DownloadUtil
import com.normetor.player.download.domain.util.TrackSelectionUtil
import com.normetor.player.download.presentation.delegate.DownloadNotification
import com.normetor.player.download.presentation.entity.DownloadConfig
import com.normetor.player.download.presentation.entity.DownloadStatus
import com.normetor.player.download.presentation.entity.DownloadTrackSelection
import com.normetor.player.download.presentation.error.UniDownloadErrorEvent
import com.normetor.player.download.presentation.service.UniDownloadService
import com.google.android.exoplayer.offline.DownloadHelper
import com.google.android.exoplayer.offline.DownloadService
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * customMaxParallelDownloads is not kept on the instance; init copies it, null included, into
 * DownloadUtil's shared field.
 */
internal class DownloadPresenterImpl(
    private val context: Context,
    customMaxParallelDownloads: Int?,
    private val buildDownloadHelperWithMediaItemUseCase: BuildDownloadHelperUseCase,
    private val startDownloadWidevineOfflineLicenseUseCase: DownloadUseCases,
    private val selectDownloadTrackUseCase: SelectDownloadTrackUseCase,
    private val startDownloadUseCase: DownloadServiceContext,
    private val removeDownloadUseCase: CacheContextParams,
    private val pauseDownloadUseCase: AppContextParams,
    private val resumeDownloadUseCase: PlayerContextParams,
    private val getOfflineLicenseRemainingSecUseCase: LicenseRemainingTimeCalculator,
    private val removeAllUseCase: ServiceContextParams,
    private val updateDrmLicenseUseCase: ContextParams,
    private val syncStatusUseCase: AppContextProvider,
    private val rotateDrmLicenseUseCase: DownloadDrmManager,
    private val changeIdentifierUseCase: ChangeIdentifierUseCase,
    private val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
) : DownloadPresenter {

    /**
     * Null until setTrackSelectCallback is called. download reads it only when it reaches the
     * selection step, so the callback must be set before then to be used.
     */
    private var trackSelectCallback: DownloadTrackSelection.Callback? = null

    /**
     * Created with default capacity, so this is a rendezvous channel: send suspends the launching
     * coroutine until a collector of errorEvent takes the event.
     */
    private val errorChannel = Channel<UniDownloadErrorEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, even if errorEvent is collected in
     * several places.
     */
    private val errorEventFlow: Flow<UniDownloadErrorEvent> = errorChannel.receiveAsFlow()

    init {
        DownloadUtil.customMaxParallelDownloads = customMaxParallelDownloads
    }

    /**
     * pause, remove, resume and setIdentifier return when their use case returns. Only mpdUrl is
     * read from the config, so configs that differ in other fields act on the same download.
     */
    override fun pause(config: DownloadConfig) {
        val input = MpdUrlRequestParams(config.mpdUrl)
        pauseDownloadUseCase.pause(input)
    }

    override fun remove(config: DownloadConfig) {
        val input = MpdUrlKeyParams(config.mpdUrl)
        removeDownloadUseCase.remove(input)
    }

    /**
     * Passes Unit because the use case takes no data. syncLicenseStatus does the same.
     */
    override fun removeAll() {
        val input = Unit
        removeAllUseCase.removeAllDownloads(input)
    }

    override fun resume(config: DownloadConfig) {
        val input = MpdUrlSourceParams(config.mpdUrl)
        resumeDownloadUseCase.resume(input)
    }

    override fun setIdentifier(id: String) {
        val input = IdParams(id)
        changeIdentifierUseCase.setDownloadUserId(input)
    }

    override fun syncLicenseStatus() {
        val input = Unit
        syncStatusUseCase.syncLicenseStatus(input)
    }

    override fun download(config: DownloadConfig) {

        // Dispatchers.Main.immediate runs the block at once, up to its first suspension, when
        // download is called from the main thread.
        mainScope.launch {
            val mpdUrl = config.mpdUrl
            // An mpdUrl the tracker already reports as downloaded is rejected before any helper is
            // built, so a repeated request only emits DownloadAlreadyExist.
            val downloadExisted = DownloadUtil.getDownloadTracker(context).isDownloaded(mpdUrl)
            if (downloadExisted) {
                errorChannel.send(UniDownloadErrorEvent.DownloadAlreadyExist(mpdUrl, null))
                Log.w("Downloader", "Download exist")
                return@launch
            }

            // Any exception from building the helper ends the request. The event carries a null
            // cause, so the original exception is dropped.
            var downloadHelper: DownloadHelper? = try {
                val input = DownloadConfigParams2(config)
                buildDownloadHelperWithMediaItemUseCase.invoke(input)
            } catch (exception: Exception) {
                // trySend returns at once instead of suspending like the send calls elsewhere.
                errorChannel.trySend(UniDownloadErrorEvent.CreateDownloadHelperError(mpdUrl, e = null))
                return@launch
            }

            val input = DownloadParams(config, downloadHelper!!)

            // Only the first emission of the licence flow is used. If the flow completes without
            // one, result is null, no error is reported, and keySetId below is null.
            val result = startDownloadWidevineOfflineLicenseUseCase(input).firstOrNull()

            // On failure the helper is released here because the try/finally below has not been
            // entered yet. An IOException becomes NoSpaceLeftError and any other failure
            // StartDownloadWidevineOfflineLicenseError, each wrapped in a new Exception.
            result?.exceptionOrNull()?.also {
                downloadHelper?.release()
                when (it) {
                    is IOException -> errorChannel.send(UniDownloadErrorEvent.NoSpaceLeftError(mpdUrl, Exception(it)))
                    else -> errorChannel.send(UniDownloadErrorEvent.StartDownloadWidevineOfflineLicenseError(mpdUrl, Exception(it)))
                }
                return@launch
            }

            val keySetId = result?.getOrNull()

            try {
                val periodCount = downloadHelper?.periodCount
                // With zero periods there is no track info to inspect, so the task starts straight
                // away with the possibly null keySetId.
                if (periodCount == 0) {
                    val input = DownloadRequestSource(downloadHelper, keySetId)
                    startDownloadUseCase.startDownloadTask(input)
                } else if (!TrackSelectionUtil.willHaveContent(downloadHelper?.getMappedTrackInfo(0)!!)) {
                    val input = DownloadRequestSource(downloadHelper, keySetId!!)
                    startDownloadUseCase.startDownloadTask(input)
                } else {
                    // When the use case returns false, the request is dropped with only a log line
                    // and no error event.
                    val input = TrackSelectionParams(trackSelectCallback, downloadHelper)
                    if (selectDownloadTrackUseCase.select(input)) {
                        val downloadRequestSource = DownloadRequestSource(downloadHelper, keySetId)
                        startDownloadUseCase.startDownloadTask(downloadRequestSource)
                    } else {
                        Log.w("Downloader", "Abandon download.")
                    }
                }
            } catch (e: Exception) {
                // Any exception from the three branches, including a failing start, is sent as
                // UnknownError with its cause kept.
                errorChannel.send(UniDownloadErrorEvent.UnknownError(mpdUrl, e))
            } finally {
                // Runs on every path through the try, so the helper is released once after the
                // licence step succeeds.
                downloadHelper?.release()
            }
        }
    }

    /**
     * Resolved through DownloadUtil on every access rather than cached.
     */
    override val downloadStatus: StateFlow<List<DownloadStatus>>
        get() = DownloadUtil.getDownloadTracker(context).downloadStatus

    override val errorEvent: Flow<UniDownloadErrorEvent> = errorEventFlow

    /**
     * Runs synchronously on the caller's thread and returns whatever the use case computes for
     * this config.
     */
    override fun getLicenseRemainingSec(config: DownloadConfig): Long {
        val input = DownloadConfigParams(config)
        return getOfflineLicenseRemainingSecUseCase.getRemainingLicenseDuration(input)
    }

    override val rotateDrmLicenseStatus: StateFlow<DownloadStatus?>
        get() = DownloadUtil.getDownloadTracker(context).rotateDrmLicenseStatus

    /**
     * Cancelling stops running download and licence coroutines at their next suspension. Any
     * launch after this never runs its block, so the presenter cannot be reused.
     */
    override fun release() {
        mainScope.cancel()
        DownloadUtil.releaseAll()
    }

    /**
     * Follows the same steps as download but with the opposite precondition: the mpdUrl must
     * already be downloaded, or DownloadNotExist is sent.
     */
    override fun renewDrmLicense(config: DownloadConfig) {

        mainScope.launch{

            val mpdUrl = config.mpdUrl
            val downloadExisted = DownloadUtil.getDownloadTracker(context).isDownloaded(mpdUrl)
            if (!downloadExisted) {
                errorChannel.send(UniDownloadErrorEvent.DownloadNotExist(mpdUrl, null))
                Log.w("Downloader", "Download not exist")
                return@launch
            }

            // Helper build failures are handled as in download: the request ends and the event
            // carries a null cause.
            var downloadHelper: DownloadHelper? = try {
                val input = DownloadConfigParams2(config)
                buildDownloadHelperWithMediaItemUseCase.invoke(input)
            } catch (exception: Exception) {
                errorChannel.trySend(UniDownloadErrorEvent.CreateDownloadHelperError(mpdUrl, e = null))
                return@launch
            }

            val input = DownloadParams(config, downloadHelper!!)

            val result = startDownloadWidevineOfflineLicenseUseCase(input).firstOrNull()

            // Licence errors are classified as in download: IOException becomes NoSpaceLeftError,
            // and anything else becomes StartDownloadWidevineOfflineLicenseError.
            result?.exceptionOrNull()?.also {
                downloadHelper.release()
                when(it) {
                    is IOException -> errorChannel.send(UniDownloadErrorEvent.NoSpaceLeftError(mpdUrl, Exception(it)))
                    else -> errorChannel.send(UniDownloadErrorEvent.StartDownloadWidevineOfflineLicenseError(mpdUrl, Exception(it)))
                }
            }

            val updateInput = MpdUrlParams(mpdUrl)
            val download = DownloadUtil.getDownloadTracker(updateDrmLicenseUseCase.context).getDownload(Uri.parse(mpdUrl))
            // Stock DownloadService has no sendUpdateDrmLicense: the licence flow above has already
            // handed the stored request with its new key set id to the service.

            DownloadUtil.getDownloadTracker(syncStatusUseCase.context).syncStatusAndUpdate()

        }
    }

    override fun rotateDrmLicense(config: DownloadConfig) {

        mainScope.launch {
            // A missing DRM server URL or request header is replaced by an empty value through
            // orEmpty, so the use case never receives null for either.
            val params = DrmRequestParams(config.mpdUrl, config.drmServerUrl.orEmpty(), config.drmRequestHeader.orEmpty())
            rotateDrmLicenseUseCase.rotateDrmLicense(params)
        }
    }

    /**
     * Stored in DownloadUtil's shared field, not on this instance.
     */
    override fun setCustomNotification(notification: DownloadNotification) {
        DownloadUtil.customNotification = notification
    }

    /**
     * Replaces any earlier callback. A download already past its selection step is unaffected.
     */
    override fun setTrackSelectCallback(callback: DownloadTrackSelection.Callback) {
        trackSelectCallback = callback
    }

}
