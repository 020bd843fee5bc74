package com.normetor.player.playback.cast.presentation

import android.content.Context
import android.net.Uri
import android.view.Menu
import androidx.mediarouter.app.MediaRouteButton
import com.normetor.player.playback.cast.domain.CaaSListenerManager
import com.normetor.player.playback.cast.domain.callback.CaaSRemoteClientCallback
import com.normetor.player.playback.cast.domain.callback.CaaSSessionManagerListener
import com.normetor.player.playback.cast.presentation.callback.CastEventListener
import com.normetor.player.playback.cast.presentation.entity.CastImage
import com.normetor.player.playback.cast.presentation.entity.CastOptions
import com.normetor.player.playback.domain.manager.KKLog
import com.normetor.player.playback.presentation.entity.MediaConfig
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueData
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The [CaaS] object manages the interaction between the app and Chromecast devices, allowing for
 * content casting and session management through Google's Cast SDK.
 *
 * The general function call to initiate casting is as follows:
 *
 * 1. **Initialize Cast Context**: First, set up the Cast context to manage sessions.
 *    ```
 *    CaaS.setup(context, menu, item_id);
 *    ```
 *
 * 2. **Add Cast Listener**: Next, add a listener to handle Cast events.
 *    ```
 *    CaaS.addListener(CastEventListener castEventListener);
 *    ```
 *
 * 3. **Prepare Cast Options**: Create the options required for casting.
 *
 * 4. **Start Casting**: Initiate the casting process with the prepared options.
 *    ```
 *    CaaS.cast(CastOptions options);
 *    ```
 *
 * After calling CaaS.cast(CastOptions options), you will receive callbacks through the
 * CastEventListener that you registered in step 2.
 */
object CaaS {
    /**
     * Used only as the log tag for failures and skipped casts.
     */
    private val TAG: String = javaClass.simpleName

    /**
     * Held weakly, so every accessor below may return null; callers treat a missing context as
     * "not casting" rather than failing.
     */
    private var castContextRef: WeakReference<CastContext>? = null

    private val listenerManager = CaaSListenerManager()

    @JvmStatic
    public fun setup(context: Context, menu: Menu, menuResId: Int): Boolean {
        try {
            // The shared CastContext is built from the application context, so an activity context
            // passed in is not retained here.
            castContextRef = WeakReference(CastContext.getSharedInstance(context.applicationContext))
            CastButtonFactory.setUpMediaRouteButton(context, menu, menuResId)
        } catch (e: Exception) {
            KKLog.w(TAG, e.message ?: "Failed to initialize CastContext.")
            KKLog.d(
                TAG,
                "You must to implement the CastOptionProvider and " +
                        "provide the implementation of OptionsProvider as a metadata in the " +
                        "AndroidManifest.xml."
            )
            // Returns false instead of throwing, so the host app can hide cast UI when the Cast
            // framework cannot start.
            return false
        }
        return true
    }

    @JvmStatic
    public fun setup(context: Context, button: MediaRouteButton): Boolean {
        try {
            castContextRef = WeakReference(CastContext.getSharedInstance(context.applicationContext))
            CastButtonFactory.setUpMediaRouteButton(context, button)
        } catch (e: Exception) {
            KKLog.w(TAG, e.message ?: "Failed to initialize CastContext.")
            KKLog.d(
                TAG,
                "You must to implement the CastOptionProvider and " +
                        "provide the implementation of OptionsProvider as a metadata in the " +
                        "AndroidManifest.xml."
            )
            return false
        }
        return true
    }

    @JvmStatic
    public fun addListener(castEventListener: CastEventListener) {
        // The session listener is created and registered only on the first add for this listener,
        // so adding the same listener twice does not double the callbacks.
        listenerManager.putListenerIfAbsent(castEventListener) { key ->
            CaaSSessionManagerListener(castEventListener).also {
                getCastContext()?.sessionManager?.addSessionManagerListener(it, CastSession::class.java)
            }
        }
        // When a session is already connected, the remote client callback is attached at once,
        // since no session-start event will arrive for it.
        if (isConnected()) {
            registerCaaSRemoteClientCallback(castEventListener)
        }
    }

    internal fun registerCaaSRemoteClientCallback(castEventListener: CastEventListener) {
        listenerManager.putSessionCallbackIfAbsent(castEventListener) { key ->
            CaaSRemoteClientCallback(castEventListener).also {
                getCurrentRemoteClient()?.registerCallback(it)
                // Pushes the current remote status to the new callback immediately instead of
                // waiting for the next change on the receiver.
                it.onStatusUpdated()
            }
        }
    }

    internal fun unregisterCaaSRemoteClientCallback(castEventListener: CastEventListener) {
        listenerManager.removeSessionCallBackIfPresent(castEventListener) {
            getCurrentRemoteClient()?.unregisterCallback(it)
        }
    }

    @JvmStatic
    public fun removeListener(castEventListener: CastEventListener) {
        // Removes both the session listener and the remote client callback, mirroring what
        // addListener may have registered.
        listenerManager.removeListenerIfPresent(castEventListener) {
            getCastContext()?.sessionManager?.removeSessionManagerListener(it, CastSession::class.java)
        }

        unregisterCaaSRemoteClientCallback(castEventListener)
    }

    /**
     * Serialize the CastOptions to a JSONObject.
     */
    private fun buildOptionsJson(options: CastOptions): JSONObject {
        // The Widevine entry is keyed by this name, so the receiver reads the license URL from
        // "drm.licenseUrl".
        val discriminator = "licenseUrl"

        val jsonOptions = JSONObject()

        // add DRM info
        options.drmInfo?.let { drmInfo ->
            val drmJsonObject = JSONObject()
            when (drmInfo) {
                is MediaConfig.DrmInfo.Widevine -> {
                    drmJsonObject.put(discriminator, drmInfo.licenseUrl)

                    val headersJsonObject = JSONObject()
                    drmInfo.headers?.forEach { (key, value) ->
                        headersJsonObject.put(key, value)
                    }
                    // Headers are always written, as an empty object when none are given.
                    drmJsonObject.put("headers", headersJsonObject)
                }
                else -> {}
            }
            jsonOptions.put("drm", drmJsonObject)
        }

        options.backgroundImage?.let { imageUrl ->
            jsonOptions.put("backgroundImage", imageUrl)
        }

        options.audioTrack?.let {
            val audioTrackObj = JSONObject().apply {
                put("language", it)
            }
            jsonOptions.put("audioTrack", audioTrackObj)
        }

        options.subtitleTrack?.let {
            val subtitleTrackObj = JSONObject().apply {
                put("language", it)
            }
            jsonOptions.put("subtitleTrack", subtitleTrackObj)
        }

        /**
         * we use JSONObject with tag locale to update the locale id.
         */
        jsonOptions.put("locale", Locale.getDefault().language)

        // Custom entries are written last, so a key such as "locale" or "drm" replaces the value
        // built above.
        options.customData?.forEach { (key, value) ->
            jsonOptions.put(key, value)
        }

        return jsonOptions
    }

    /**
     * build the main contents of a MediaInfo from the CastOptions and the json that we created above
     */
    private fun buildMediaInfo(
        title: String,
        contentUrl: String,
        images: List<CastImage>?,
        customData: JSONObject?,
    ): MediaInfo {
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title)
        images?.forEach {
            try {
                // Width and height are converted with toInt, so fractional sizes are truncated; a
                // bad entry is logged and skipped instead of stopping the whole load.
                movieMetadata.addImage(WebImage(Uri.parse(it.url), it.width.toInt(), it.height.toInt()))
            } catch (e: Exception) {
                KKLog.d(TAG, "error: $e when adding ${it.url}")
            }
        }
        return MediaInfo.Builder(contentUrl)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("videos/mp4")
            .setMetadata(movieMetadata)
            .setCustomData(customData)
            .build()
    }

    /**
     * Cast a video using the parameters.
     */
    @JvmStatic
    public fun cast(castOptions: CastOptions, requestBuilder: (MediaLoadRequestData.Builder.() -> MediaLoadRequestData.Builder)? = null) {
        val remoteMediaClient = getCurrentRemoteClient()
        val playerState = remoteMediaClient?.playerState
        // A receiver that is idle or in an unknown state is always reloaded, even with the same
        // URL.
        val noNeedToCheck = playerState == MediaStatus.PLAYER_STATE_IDLE || playerState == MediaStatus.PLAYER_STATE_UNKNOWN
        // Skips the load when the receiver is active and already has the same content URL, to
        // avoid restarting playback.
        if (!noNeedToCheck && getContentId() == castOptions.contentUrl) {
            return
        }

        val jsonOptions = buildOptionsJson(castOptions)

        val mediaInfo = buildMediaInfo(castOptions.title, castOptions.contentUrl, castOptions.images, customData = jsonOptions)

        val defaultRequestBuilder = MediaLoadRequestData.Builder()
            .setAutoplay(true)
            .setMediaInfo(mediaInfo)
        // The caller's builder runs on the defaults, so it can change autoplay or the media info
        // before build.
        val mediaLoadRequestData = requestBuilder?.invoke(defaultRequestBuilder) ?: defaultRequestBuilder

        getCurrentCastSession()?.let {
            if (it.isConnected) {
                // The load is silently skipped when there is no session or it is not connected.
                it.remoteMediaClient?.load(mediaLoadRequestData.build())
            }
        }
    }

    /**
     * Casts an item that only carries the given background image.
     */
    public fun setRemoteIdleImage(imageUrl: String) {
        // The empty content URL makes the duplicate check compare against "", so this reloads
        // unless the receiver is busy with content whose id is also empty.
        cast(
            castOptions = CastOptions(contentUrl = "", title = "", images = listOf(), backgroundImage = imageUrl)
        )
    }

    /**
     * Converts a list of CastOptions objects into a queue of MediaQueueItems and initiates the casting of this queue to a Google Cast device.
     *
     * This function configures the queue to start playing from a specified index (startIndex) and optionally handles the media load
     * request data with a custom builder.
     *
     * @param list A list of CastOptions representing the media items to be added to the playback queue.
     * @param startIndex The index of the item in the list from where the playback should start. Defaults to 0.
     * @param loadRequestBuilder An optional lambda function to customize the MediaLoadRequestData.Builder. This function takes
     * a MediaLoadRequestData.Builder instance and returns a modified version.
     */
    @JvmStatic
    public fun cast(list: List<CastOptions>, startIndex: Int = 0, loadRequestBuilder: (MediaLoadRequestData.Builder.() -> MediaLoadRequestData.Builder)? = null) {
        // A negative startIndex passes this check and would fail at list[startIndex] below.
        if (startIndex >= list.size) {
            KKLog.d(TAG, "startIndex out of bounds, ignore this casting")
            return
        }
        val shouldIgnoreTheRequest = {
            val playerState = getCurrentRemoteClient()?.playerState
            val noNeedToCheck = playerState == MediaStatus.PLAYER_STATE_IDLE || playerState == MediaStatus.PLAYER_STATE_UNKNOWN
            if (!noNeedToCheck) {
                // The duplicate check compares only the start item, so a queue that differs after
                // it is still ignored.
                getContentId() == list[startIndex].contentUrl
            } else {
                false
            }
        }()
        if (shouldIgnoreTheRequest) return

        val mediaQueueItems = list.map { options ->
            MediaQueueItem.Builder(
                buildMediaInfo(options.title, options.contentUrl, options.images, customData = buildOptionsJson(options))
            ).setPreloadTime(20.0).build()
        }

        val mediaQueueData = MediaQueueData.Builder()
            .setItems(mediaQueueItems)
            .setStartIndex(startIndex)
            .build()

        val defaultRequestBuilder = MediaLoadRequestData.Builder()
            .setQueueData(mediaQueueData)
            .setAutoplay(true)
        val mediaLoadRequestData = loadRequestBuilder?.invoke(defaultRequestBuilder) ?: defaultRequestBuilder

        getCurrentCastSession()?.let {
            if (it.isConnected) {
                it.remoteMediaClient?.load(mediaLoadRequestData.build())
            }
        }
    }

    @JvmStatic
    public fun isCasting(): Boolean {
        // True only when setup succeeded and the receiver reports a current queue item.
        return castContextRef != null && getCurrentRemoteClient()?.currentItem != null
    }

    @JvmStatic
    public fun endCurrentSession(stopCasting: Boolean) {
        getCastContext()?.sessionManager?.endCurrentSession(stopCasting)
    }

    @JvmStatic
    public fun isConnected(): Boolean {
        return getCurrentCastSession()?.isConnected ?: false
    }

    @JvmStatic
    public fun seekTo(positionMs: Long) {
        getCurrentRemoteClient()?.let { remoteMediaClient ->
            val seekOptions = MediaSeekOptions.Builder()
                .setPosition(positionMs)
                .build()
            remoteMediaClient.seek(seekOptions)
        }
    }

    private fun getCurrentCastSession(): CastSession? {
        return getCastContext()?.sessionManager?.currentCastSession
    }

    public fun getReceiverName(): String? {
        return getCurrentCastSession()?.castDevice?.friendlyName
    }

    public fun getMediaInfo(): MediaInfo? {
        return getCurrentRemoteClient()?.mediaInfo
    }

    internal fun getCustomData(): JSONObject? {
        return getCurrentRemoteClient()?.mediaInfo?.customData
    }

    internal fun getContentId(): String? = getCurrentRemoteClient()?.mediaInfo?.contentId

    internal fun getCurrentRemoteClient(): RemoteMediaClient? {
        return getCurrentCastSession()?.remoteMediaClient
    }

    internal fun getCastContext(): CastContext? {
        return castContextRef?.get()
    }
}
