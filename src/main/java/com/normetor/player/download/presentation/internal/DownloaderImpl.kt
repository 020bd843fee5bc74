/*
 * Adapts a DownloadPresenter to the public Downloader interface by passing almost every call and
 * flow straight to the presenter. The class itself adds only an identifier cache and a release
 * step that clears Downloader.downloader. Flow getters read the presenter on each access, except
 * errorEvent, which is captured once when the object is built.
 */
package com.normetor.player.download.presentation.internal

import com.normetor.player.download.presentation.Downloader
import com.normetor.player.download.presentation.entity.DownloadConfig
import com.normetor.player.download.presentation.entity.DownloadStatus
import com.normetor.player.download.presentation.error.UniDownloadErrorEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal class DownloaderImpl(private val presenter: DownloadPresenter): Downloader {

    companion object {
        const val DOWNLOADER = "Downloader"
    }

    private var identifier: String = ""

    override fun getIdentifier(): String = identifier

    override fun setIdentifier(identifier: String) {
        // An identifier equal to the current one returns early, so the presenter sees each change
        // only once. The presenter is told before the local field is updated, so getIdentifier
        // returns the new value only after presenter.setIdentifier returns without throwing.
        if (identifier == this.identifier) return

        presenter.setIdentifier(identifier)
        this.identifier = identifier
    }

    override val downloadStatus: StateFlow<List<DownloadStatus>>
        get() = presenter.downloadStatus

    @Deprecated("This flow is deprecated and will be removed, please use downloadStatus instead")
    override val rotationDrmLicenseStatus: StateFlow<DownloadStatus?>
        get() = presenter.rotateDrmLicenseStatus

    override val errorEvent: Flow<UniDownloadErrorEvent> = presenter.errorEvent

    override fun getLicenseRemainingSec(config: DownloadConfig): Long = presenter.getLicenseRemainingSec(config)

    override fun resume(config: DownloadConfig) = presenter.resume(config)

    override fun remove(config: DownloadConfig) = presenter.remove(config)

    override fun pause(config: DownloadConfig) = presenter.pause(config)

    override fun download(config: DownloadConfig) = presenter.download(config)

    override fun removeAll() = presenter.removeAll()

    @Deprecated("This method is deprecated, please use renewDrmLicense() instead", ReplaceWith("renewDrmLicense(config)"))
    override fun rotateDrmLicense(config: DownloadConfig) = presenter.rotateDrmLicense(config)

    override fun renewDrmLicense(config: DownloadConfig) = presenter.renewDrmLicense(config)

    override fun syncLicenseStatus() = presenter.syncLicenseStatus()

    override fun release() {
        presenter.release()
        // This runs after the presenter is released, so Downloader.downloader is null once release
        // returns.
        Downloader.downloader = null
    }
}
