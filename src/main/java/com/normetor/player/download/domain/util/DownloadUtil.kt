/*
 * Holds process-wide singletons for offline downloading, each built lazily on first request. They
 * are a database provider and a SimpleCache tied to the current user id, an HTTP data source
 * factory, a DownloadManager built from those three, a notification helper and one
 * DownloadTrackerImpl. getDownloadManager and getDownloadTracker both go through
 * initDownloadManager, which builds the manager once and either hands it to the existing tracker
 * or creates the tracker. releaseByIdChanged drops the manager, cache and database provider but
 * keeps the tracker, so the next init rebinds that tracker to a manager built on the new user's
 * storage. releaseAll also releases the tracker.
 */
package com.normetor.player.download.domain.util

import android.content.Context
import android.os.Build
import com.normetor.player.download.domain.LicenseRemainingTimeCalculator
import com.normetor.player.download.domain.db.DownloadDatabaseProvider
import com.normetor.player.download.domain.listener.DownloadTrackerImpl
import com.normetor.player.download.domain.listener.UniDownloadTracker
import com.normetor.player.download.presentation.delegate.DownloadNotification
import com.google.android.exoplayer.DefaultRenderersFactory
import com.google.android.exoplayer.RenderersFactory
import com.google.android.exoplayer.database.DatabaseProvider
import com.google.android.exoplayer.offline.DownloadManager
import com.google.android.exoplayer.ui.DownloadNotificationHelper
import com.google.android.exoplayer.upstream.DefaultHttpDataSource
import com.google.android.exoplayer.upstream.HttpDataSource
import com.google.android.exoplayer.upstream.cache.Cache
import com.google.android.exoplayer.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer.upstream.cache.SimpleCache
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors

object DownloadUtil {
    const val DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel"
    /**
     * Read when the database provider and cache directory are built, so a change reaches them only
     * after releaseByIdChanged clears them and they are built again.
     */
    private var userId: String = ""
    var customNotification: DownloadNotification? = null
    /**
     * Overrides maxParallelDownloads only when set before the manager is built; later changes do
     * not reach an existing manager.
     */
    var customMaxParallelDownloads: Int? = null
    private val userAgent = "UniDownloader/2.13.0 (Linux; Android ${Build.VERSION.RELEASE}) "

    /**
     * Prefers the app-specific external files directory and falls back to internal storage.
     */
    private var downloadDirectory: File? = null


    private var downloadCache: Cache? = null
    private var databaseProvider: DatabaseProvider? = null
    private var httpDataSourceFactory: HttpDataSource.Factory? = null
    private var downloadManager: DownloadManager? = null
    private var downloadTracker: DownloadTrackerImpl? = null
    private var notificationHelper: DownloadNotificationHelper? = null

    @Synchronized
    private fun initDownloadManager(context: Context) {
        if (downloadManager == null) {
            downloadManager = DownloadManager(
                context,
                getDatabaseProvider(context),
                getDownloadCache(context),
                getHttpDataSourceFactory(),
                Executors.newFixedThreadPool(6)
            ).apply {
                customMaxParallelDownloads?.let {
                    maxParallelDownloads = it
                }
            }
            // A tracker left over from releaseByIdChanged is pointed at the new manager instead of
            // being replaced, so collectors of its flows keep the same flow objects.
            downloadTracker?.updateDownloadManager(downloadManager!!)
                ?: run {
                    downloadTracker = DownloadTrackerImpl(
                        downloadManager!!,
                        LicenseRemainingTimeCalculator(context),
                        Dispatchers.Default
                    )
                }

        }
    }

    internal fun setDownloadUserId(id: String): Boolean {
        // The return value tells the caller whether the id changed; for example, setting the same
        // id twice gives true and then false.
        if (userId == id) {
            return false
        }
        userId = id
        return true
    }

    @Synchronized
    private fun getDatabaseProvider(context: Context): DatabaseProvider {
        if (databaseProvider == null) {
            databaseProvider = DownloadDatabaseProvider(context, userId)
        }
        return databaseProvider!!
    }

    /**
     * Returns a [RenderersFactory] for downloads.
     */
    fun buildRenderersFactory(context: Context): RenderersFactory {
        return DefaultRenderersFactory(context.applicationContext)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
    }

    @Synchronized
    private fun getDownloadDirectory(context: Context): File? {
        if (downloadDirectory == null) {
            downloadDirectory = context.getExternalFilesDir(null)
            if (downloadDirectory == null) {
                downloadDirectory = context.filesDir
            }
        }
        return downloadDirectory
    }

    @Synchronized
    fun getDownloadCache(context: Context): Cache {
        if (downloadCache == null) {
            // Each user id gets its own subdirectory, so id abc stores under the chosen directory
            // in bv_downloads/abc. The no-op evictor never deletes content, so the cache grows
            // until downloads are removed.
            val downloadContentDirectory = File(getDownloadDirectory(context), "bv_downloads/$userId")
            downloadCache = SimpleCache(downloadContentDirectory, NoOpCacheEvictor(), getDatabaseProvider(context))
        }
        return downloadCache!!
    }

    @Synchronized
    fun getDownloadManager(context: Context): DownloadManager {
        initDownloadManager(context)
        downloadManager?.currentDownloads
        return checkNotNull(downloadManager)
    }

    fun getDownloadNotificationHelper(
        context: Context
    ): DownloadNotificationHelper {
        if (notificationHelper == null) {
            notificationHelper =
                DownloadNotificationHelper(context, DOWNLOAD_NOTIFICATION_CHANNEL_ID)
        }
        return notificationHelper!!
    }

    @Synchronized
    fun getDownloadTracker(context: Context): UniDownloadTracker {
        initDownloadManager(context)
        return checkNotNull(downloadTracker)
    }

    @Synchronized
    fun getHttpDataSourceFactory(): HttpDataSource.Factory {
        if (httpDataSourceFactory == null) {
            val cookieManager = CookieManager()
            // Installs a process-wide default cookie handler that keeps cookies only from the
            // server that set them; this runs once, when the factory is first built.
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            CookieManager.setDefault(cookieManager)
            httpDataSourceFactory = DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
        }
        return httpDataSourceFactory!!
    }

    internal fun releaseAll(){
        releaseByIdChanged()
        // Unlike releaseByIdChanged, this also detaches the tracker, so the next
        // getDownloadTracker builds a new one.
        downloadTracker?.release()
        downloadTracker = null
    }

    internal fun releaseByIdChanged(){
        downloadManager?.release()
        downloadManager = null
        downloadCache?.release()
        downloadCache = null
        // The database provider is only dropped, not closed; the next getDatabaseProvider builds a
        // new one for the current user id.
        databaseProvider = null
    }
}
