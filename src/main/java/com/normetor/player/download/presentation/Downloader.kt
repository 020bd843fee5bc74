package com.normetor.player.download.presentation

import android.content.Context
import android.os.Handler
import com.normetor.player.download.domain.AppContextParams
import com.normetor.player.download.domain.AppContextProvider
import com.normetor.player.download.domain.BuildDownloadHelperUseCase
import com.normetor.player.download.domain.ChangeIdentifierUseCase
import com.normetor.player.download.domain.CacheContextParams
import com.normetor.player.download.domain.ContextParams
import com.normetor.player.download.domain.DispatcherProvider
import com.normetor.player.download.domain.DownloadDrmManager
import com.normetor.player.download.domain.DownloadServiceContext
import com.normetor.player.download.domain.DownloadUseCases
import com.normetor.player.download.domain.EstimateTotalSizeUseCase
import com.normetor.player.download.domain.LicenseRemainingTimeCalculator
import com.normetor.player.download.domain.PlayerContextParams
import com.normetor.player.download.domain.SelectDownloadTrackUseCase
import com.normetor.player.download.domain.ServiceContextParams
import com.normetor.player.download.domain.WidevineLicenseUseCase
import com.normetor.player.download.presentation.delegate.DownloadNotification
import com.normetor.player.download.presentation.entity.DownloadConfig
import com.normetor.player.download.presentation.entity.DownloadStatus
import com.normetor.player.download.presentation.entity.DownloadTrackSelection
import com.normetor.player.download.presentation.error.UniDownloadErrorEvent
import com.normetor.player.download.presentation.internal.DownloadPresenterImpl
import com.normetor.player.download.presentation.internal.DownloaderImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The Downloader interface manages downloads of media content.
 */
interface Downloader {
    /**
     * Holds the single instance handed out by Builder.build(); once set, later builds return it
     * instead of creating another.
     */
    companion object {
        internal var downloader: Downloader? = null
    }

    /**
     * Represents the current status of the license rotation.
     */
    @Deprecated(
        message = "This flow is deprecated and will be removed, please use downloadStatus instead"
    )
    /**
     * Still part of the interface, so every implementation has to provide it until it is taken
     * out.
     */
    val rotationDrmLicenseStatus: StateFlow<DownloadStatus?>

    /**
     * Represents the current status of the downloads.
     */
    val downloadStatus: StateFlow<List<DownloadStatus>>

    /**
     * Represents an error event occurred during downloads.
     */
    val errorEvent: Flow<UniDownloadErrorEvent>

    /**
     * Start or resume downloading media contents according to the given configuration.
     *
     * @param config The [DownloadConfig] that defines the media content to be downloaded.
     */
    fun download(config: DownloadConfig)

    /**
     * Retrieve the remaining time of the license.
     *
     * @param config The configuration of the download.
     * @return The remaining time of the license, in seconds.
     */
    fun getLicenseRemainingSec(config: DownloadConfig): Long

    /**
     * Pause the specified download media contents.
     *
     * @param config The [DownloadConfig] that defines the media content to be paused.
     */
    fun pause(config: DownloadConfig)

    /**
     * Release all occupied resources.
     */
    fun release()

    /**
     * Stop the downloading of the specified media contents and remove them from the download list and storage.
     *
     * @param config The [DownloadConfig] that defines the media content to be removed.
     */
    fun remove(config: DownloadConfig)

    /**
     * Stop the downloading of all media contents and remove them from the download list including storage.
     */
    fun removeAll()

    /**
     * Renew the Drm license for Widevine content.
     *
     * @param config The [DownloadConfig] that defines the media content to be rotated.
     */
    @Deprecated(
        message = "This method is deprecated, please use renewDrmLicense() instead",
        replaceWith = ReplaceWith("renewDrmLicense(config)")
    )
    /**
     * Kept only for existing callers; new code should call renewDrmLicense with the same config.
     */
    fun rotateDrmLicense(config: DownloadConfig)

    /**
     * Renew the Drm license for Widevine content.
     *
     * @param config The [DownloadConfig] that defines the media content to be renewed.
     */
    fun renewDrmLicense(config: DownloadConfig)

    /**
     * Force sync the latest license status.
     */
    fun syncLicenseStatus()

    /**
     * Start or resume downloading media contents according to the given configuration.
     *
     * @param config The [DownloadConfig] that defines the media content to be resumed.
     */
    fun resume(config: DownloadConfig)

    /**
     * Sets an identifier for this [Downloader] instance.
     *
     * @param identifier The identifier for this [Downloader] instance.
     */
    fun setIdentifier(identifier: String)

    /**
     * Retrieves the identifier of this [Downloader] instance.
     *
     * @return The identifier string.
     */
    fun getIdentifier(): String

    /**
     * Collects optional settings; any setter left uncalled stays null and is passed on as null or
     * skipped.
     */
    class Builder(private val context: Context) {
        private var identifier: String? = null
        /**
         * Passed to the presenter as is, so null leaves the parallel limit to the presenter.
         */
        private var maxParallelDownloads: Int? = null
        private var trackSelectorCallback: DownloadTrackSelection.Callback? = null
        private var customNotification: DownloadNotification? = null

        fun setIdentifier(identifier: String): Builder {
            this.identifier = identifier
            return this
        }

        fun setMaxParallelDownloads(maxParallelDownloads: Int): Builder {
            this.maxParallelDownloads = maxParallelDownloads
            return this
        }

        fun setTrackSelectorCallback(callback: DownloadTrackSelection.Callback): Builder {
            this.trackSelectorCallback = callback
            return this
        }

        fun setCustomNotification(notification: DownloadNotification): Builder {
            this.customNotification = notification
            return this
        }

        /**
         * Every component receives the application context rather than the given one, so the
         * result can outlive an Activity without holding on to it.
         */
        fun build(): Downloader {
            // Throws when the context has no application context, for example one created before
            // the application is attached.
            val applicationContext = context.applicationContext!!
            // The presenter and all its use cases are built on every call, even when an existing
            // downloader is returned below and this presenter is discarded.
            val presenter = DownloadPresenterImpl(
                applicationContext,
                maxParallelDownloads,
                BuildDownloadHelperUseCase(applicationContext),
                DownloadUseCases(
                    applicationContext,
                    DispatcherProvider(Dispatchers.Main),
                    EstimateTotalSizeUseCase(),
                    WidevineLicenseUseCase(applicationContext, Dispatchers.IO),
                    Dispatchers.Default
                ),
                SelectDownloadTrackUseCase(applicationContext, Dispatchers.Main, Dispatchers.Default),
                DownloadServiceContext(applicationContext, Dispatchers.IO),
                CacheContextParams(applicationContext),
                AppContextParams(applicationContext),
                PlayerContextParams(applicationContext),
                LicenseRemainingTimeCalculator(applicationContext),
                ServiceContextParams(applicationContext),
                ContextParams(applicationContext),
                AppContextProvider(applicationContext),
                DownloadDrmManager(
                    applicationContext,
                    Handler(applicationContext.mainLooper),
                    Dispatchers.IO
                ),
                ChangeIdentifierUseCase(applicationContext)
            )
            // The callback and the notification are set on the new presenter only; when a
            // downloader already exists they do not reach it.
            trackSelectorCallback?.let { presenter.setTrackSelectCallback(it) }
            customNotification?.let { presenter.setCustomNotification(it) }
            // An already built downloader is shared; a new one is created only the first time.
            return downloader ?: DownloaderImpl(presenter).also { impl ->
                identifier?.let { id -> impl.setIdentifier(id) }
                // Cached only after the identifier is applied, so later builds get an instance
                // whose identifier is already set; an identifier given to a later builder is
                // ignored.
                downloader = impl
            }
        }
    }
}
