/*
 * Wraps a SimpleExoPlayer behind the BVPlayer interface. It builds the track selector, load
 * control, DRM session manager and media source either from a BVPlayerConfig followed by a
 * BVPlayerSource, or from a single BVPlayerParameters object. The usual order is an init call,
 * then prepareSrc or the parameter-based init, both of which end in prepare; release tears the
 * player down so init can run again. Speed, volume and track selection preferences live in fields
 * and are reapplied whenever a player is built. Optional pre-caching downloads the start of a DASH
 * stream into a disk cache held in the companion object and shared by all instances, and that
 * cache and the same stream keys are handed to buildMediaSource.
 */
package com.normetor.ottfs.player

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.Surface
import com.normetor.ottfs.logging.LogHolder
import com.normetor.ottfs.player.data.BVPlaybackState
import com.normetor.ottfs.player.data.BVPlayerConfig
import com.normetor.ottfs.player.data.BVPlayerSource
import com.normetor.ottfs.player.data.toBVPlaybackError
import com.normetor.ottfs.player.data.toBVPlaybackState
import com.normetor.ottfs.player.extensions.buildDrmSessionManager
import com.normetor.ottfs.player.extensions.buildMediaDrmProvider
import com.normetor.ottfs.player.extensions.buildMediaSource
import com.normetor.ottfs.player.extensions.buildRenderFactory
import com.normetor.ottfs.player.extensions.createTrackSelector
import com.normetor.ottfs.player.extensions.setAudioAttributes
import com.normetor.ottfs.player.listener.BVPlayerEventListener
import com.normetor.ottfs.player.listener.PlayerEventDispatcher
import com.normetor.ottfs.player.trackselection.TrackSelectorParameters
import com.google.android.exoplayer.C
import com.google.android.exoplayer.DefaultLoadControl
import com.google.android.exoplayer.DefaultRenderersFactory
import com.google.android.exoplayer.ExoPlaybackException
import com.google.android.exoplayer.MediaItem
import com.google.android.exoplayer.PlaybackParameters
import com.google.android.exoplayer.Player
import com.google.android.exoplayer.SimpleExoPlayer
import com.google.android.exoplayer.Timeline
import com.google.android.exoplayer.database.ExoDatabaseProvider
import com.google.android.exoplayer.drm.DrmSessionManager
import com.google.android.exoplayer.drm.ExoMediaDrm
import com.google.android.exoplayer.drm.UnsupportedDrmException
import com.google.android.exoplayer.metadata.MetadataOutput
import com.google.android.exoplayer.offline.StreamKey
import com.google.android.exoplayer.source.MediaSource
import com.google.android.exoplayer.source.TrackGroupArray
import com.google.android.exoplayer.source.dash.manifest.DashManifest
import com.google.android.exoplayer.source.dash.offline.DashDownloader
import com.google.android.exoplayer.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer.trackselection.DefaultTrackSelector
import com.google.android.exoplayer.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer.upstream.cache.Cache
import com.google.android.exoplayer.upstream.cache.CacheDataSource
import com.google.android.exoplayer.upstream.cache.CacheEvictor
import com.google.android.exoplayer.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer.upstream.cache.SimpleCache
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BVPlayerImpl : BVPlayer {

    /**
     * Internal so code in the same module can reach the SimpleExoPlayer directly. It is null
     * before init and after release, and the members below treat null as a no-op or return a
     * default.
     */
    internal var player: SimpleExoPlayer? = null

    private var drmProvider: ExoMediaDrm.Provider? = null

    /**
     * Kept so release can release it; prepareSrc and setupPlayer set it.
     */
    private var drmSessionManager: DrmSessionManager? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var mediaSource: MediaSource? = null

    /**
     * The setter stores the language and then makes it the track selector's preferred audio
     * language. Calling setAudioTrack directly updates the selector but leaves this field
     * unchanged.
     */
    override var currentAudioTrack: String? = null
        set(value) {
            field = value
            setAudioTrack(value)
        }

    override val bufferedPosition: Long
        get() = player?.bufferedPosition ?: 0

    override val currentLiveOffset: Long
        get() = player?.currentLiveOffset ?: 0

    /**
     * Null both when there is no player and when the current manifest is not a DashManifest.
     */
    override val currentManifest: DashManifest?
        get() {
            return if (player?.currentManifest is DashManifest) {
                player?.currentManifest as DashManifest
            } else {
                null
            }
        }

    /**
     * Fills the caller's period for the current period index and returns it. Returns null when
     * there is no player, no timeline or an empty timeline.
     */
    override fun getCurrentPeriod(period: Timeline.Period): Timeline.Period? {
        val p = player
        val currentPeriodIndex = p?.currentPeriodIndex
        val timeline = p?.currentTimeline
        return if (currentPeriodIndex != null && timeline != null && !timeline.isEmpty) {
            timeline.getPeriod(currentPeriodIndex, period)
        } else {
            null
        }
    }

    override val currentPosition: Long
        get() = player?.currentPosition ?: 0

    /**
     * Reads back the last requested subtitle language from trackSelectorParameters rather than
     * from the player, so it has a value even before a player exists.
     */
    override var currentSubtitle: String?
        get() {
            return trackSelectorParameters.subtitle
        }
        set(value) {
            applySubtitle(value)
        }

    override val currentTrackGroups: TrackGroupArray?
        get() = player?.currentTrackGroups

    /**
     * Fills and returns the caller's window for the current window index, which is read again from
     * player. Returns null when the timeline is empty or the player gives no window index or
     * timeline.
     */
    override fun getCurrentWindow(window: Timeline.Window): Timeline.Window? {
        val p = player
        val timeline = p?.currentTimeline
        return if (p == null || timeline == null || !timeline.isEmpty) {
            val currentWindowIndex = player?.currentWindowIndex
            val currentTimeline = player?.currentTimeline
            if (currentWindowIndex != null && currentTimeline != null) {
                currentTimeline.getWindow(currentWindowIndex, window)
            } else null
        } else {
            null
        }
    }

    override val duration: Long
        get() = player?.duration ?: 0

    /**
     * These three live offsets come from the current media item's live configuration. Each is
     * C.TIME_UNSET when there is no player, no media item or no live configuration.
     */
    override val maxLiveOffsetMs: Long
        get() {
            return player?.currentMediaItem?.liveConfiguration?.maxOffsetMs ?: C.TIME_UNSET
        }

    override val minLiveOffsetMs: Long
        get() {
            return player?.currentMediaItem?.liveConfiguration?.minOffsetMs ?: C.TIME_UNSET
        }

    /**
     * IDLE without a player; otherwise the player's integer state is mapped through
     * toBVPlaybackState.
     */
    override val playbackState: BVPlaybackState
        get() {
            return player?.playbackState?.toBVPlaybackState() ?: BVPlaybackState.IDLE
        }

    override val targetLiveOffsetMs: Long
        get() {
            return player?.currentMediaItem?.liveConfiguration?.targetOffsetMs ?: C.TIME_UNSET
        }

    override val totalBufferedDuration: Long
        get() {
            return player?.totalBufferedDuration ?: 0
        }

    override fun addMetadataOutput(metaOutput: MetadataOutput) {
        player?.addMetadataOutput(metaOutput)
    }

    /**
     * Cancels every registered pre-cache download and empties the map, so a later lookup by URL
     * finds no downloader.
     */
    override fun cancelPreCache() {
        downloaders.forEach { (_, downloader) ->
            downloader.cancel()
        }
        downloaders.clear()
    }

    /**
     * Pairs with the parameter-based init. With pre-caching on, that init prepares with
     * playWhenReady false, and this call stops the downloads and starts playback.
     */
    override fun cancelPreCacheAndPlay() {
        cancelPreCache()
        player?.playWhenReady = true
    }

    /**
     * false turns repetition off rather than restoring an earlier mode.
     */
    override fun enableRepeatMode(enabled: Boolean) {
        player?.repeatMode = if (enabled) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    /**
     * Builds a player with no media source, so prepareSrc must run afterwards. Only speed and
     * volume are pushed here; stored track preferences take effect on the next setter call. An
     * UnsupportedDrmException is logged and swallowed.
     */
    override fun init(context: Context, playerConfig: BVPlayerConfig) {
        try {
            trackSelector = buildTrackSelector(context, playerConfig)
            // Each missing buffer setting falls back to a default. For example, a loadControl with
            // only maxBufferMs 60000 gives min 15000, max 60000 and the library defaults for the
            // start and rebuffer thresholds.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    // the player's own default minimum buffer
                    playerConfig.loadControl?.minBufferMs ?: 15000,
                    playerConfig.loadControl?.maxBufferMs ?: DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
                    playerConfig.loadControl?.startPlaybackBufferMs ?: DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                    playerConfig.loadControl?.startPlaybackReBufferMs ?: DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
                )
                .build()
            // Stock ExoPlayer has no Samsung HDR switch (setEnableSamsungHdr), so
            // playerConfig.isHdrEnabled is not applied.
            val renderFactory = DefaultRenderersFactory(context)
            // trackSelector was assigned just above from buildTrackSelector, so the !! does not
            // throw here.
            player = SimpleExoPlayer.Builder(context, renderFactory)
                .setTrackSelector(trackSelector!!)
                .setLoadControl(loadControl)
                .build()
                .also { player ->
                    if (playerConfig.isAudioFocusEnabled) {
                        player.setAudioAttributes()
                    }
                }
            applyPlaybackSpeed()
            applyVolume()
        } catch (e: UnsupportedDrmException) {
            LogHolder.error(TAG, "init player error with UnsupportedDrmException", e)
        }
    }

    /**
     * Replaces any current player: it stores the parameters, releases the old player and
     * listeners, optionally starts pre-caching, builds a new player and prepares it. With
     * pre-caching on, playWhenReady is held false until cancelPreCacheAndPlay or play. A DRM setup
     * failure goes to the given listener as a playback error instead of being thrown.
     */
    override fun init(
        context: Context,
        startPosition: Long?,
        playWhenReady: Boolean,
        playerParameters: BVPlayerParameters,
        eventListener: BVPlayerEventListener
    ) {
        this.playerParameters = playerParameters
        LogHolder.info(TAG, "init player with parameters: $playerParameters")
        // release clears all dispatcher listeners, so eventListener is added only after it;
        // release leaves the stored playerParameters untouched.
        release()
        if (playerParameters.preCacheEnable) {
            // preCache runs before setupPlayer, so if no shared cache exists yet it is created
            // here with eviction enabled.
            preCache(context, playerParameters.videoUrl)
        }
        try {
            setupPlayer(context, playerParameters, playerParameters.preCacheEnable)
            // The dispatcher is registered for player, video and analytics callbacks, matching the
            // three removals in releaseListeners.
            playerListener.addListener(eventListener)
            player?.also { player ->
                player.addListener(playerListener)
                player.videoComponent?.addVideoListener(playerListener)
                player.addAnalyticsListener(playerListener)
                if (playerParameters.audioFocusEnabled) {
                    player.setAudioAttributes()
                }
                prepare(
                    player,
                    if (!playerParameters.preCacheEnable) {
                        playWhenReady
                    } else {
                        false
                    },
                    startPosition
                )
            }
        } catch (e: UnsupportedDrmException) {
            LogHolder.error(TAG, "init player error with UnsupportedDrmException", e)
            // Wraps the DRM exception as a renderer error so the listener receives the same error
            // type it gets from playback.
            val playerException = ExoPlaybackException.createForRenderer(e)
            eventListener.onPlayerError(playerException.toBVPlaybackError())
        }
    }

    /**
     * Registers a DashDownloader for the URL, replacing any earlier one for that URL, and runs
     * cacheVideoIfNeeded in GlobalScope on the IO dispatcher. The download is therefore not tied
     * to this player: release leaves it running, and only cancelPreCache cancels it.
     */
    override fun preCache(context: Context, url: String) {
        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            DefaultHttpDataSourceFactory(HttpClientProvider.getUserAgent())
        )
        // Data goes through the shared download cache, and anything missing is fetched over HTTP
        // with the user agent from HttpClientProvider.
        val cacheFactory = CacheDataSource.Factory()
            .setCache(getDownloadCache(context, true))
            .setUpstreamDataSourceFactory(dataSourceFactory)
        val dashDownloader = DashDownloader(
            MediaItem.Builder()
                .setUri(Uri.parse(url))
                .setStreamKeys(streamKeys)
                .build(),
            cacheFactory
        )
        downloaders[url] = dashDownloader
        GlobalScope.launch(Dispatchers.IO) {
            cacheVideoIfNeeded(url)
        }
    }

    override val isCurrentWindowDynamic: Boolean
        get() = player?.isCurrentWindowDynamic == true

    override val isCurrentWindowLive: Boolean
        get() = player?.isCurrentWindowLive == true

    override val isPlaying: Boolean
        get() = player?.isPlaying == true

    override fun pause() {
        LogHolder.info(TAG, "pause player")
        player?.playWhenReady = false
    }

    override fun play() {
        LogHolder.info(TAG, "play player")
        player?.playWhenReady = true
    }

    /**
     * Requires mediaSource to have been built by prepareSrc or setupPlayer, or the !! throws. The
     * seek happens before prepare, and a position reset is requested only when the player reports
     * C.INDEX_UNSET as its window index. For example, startPosition 30000 with playWhenReady false
     * seeks to 30 s and stays paused once ready.
     */
    internal fun prepare(player: SimpleExoPlayer, playWhenReady: Boolean, startPosition: Long?) {
        LogHolder.info(TAG, "prepare media source with playWhenReady: $playWhenReady, startPosition: $startPosition")
        player.playWhenReady = playWhenReady
        startPosition?.also { player.seekTo(it) }
        player.prepare(mediaSource!!, player.currentWindowIndex == C.INDEX_UNSET, false)
    }

    /**
     * Builds the DRM session manager and media source for a player made by the config-based init,
     * then prepares it. With no player, the source is still built and stored but nothing is
     * prepared. With preCacheEnable true, playWhenReady is forced to false, as in the
     * parameter-based init.
     */
    override fun prepareSrc(context: Context, playerSource: BVPlayerSource) {
        // A DRM provider is built only when bvDrmData is present; otherwise null is passed.
        val drmSessionManager = playerSource.buildDrmSessionManager(
            context,
            playerSource.bvDrmData?.run { buildMediaDrmProvider() },
            null
        )
        this.drmSessionManager = drmSessionManager
        mediaSource = playerSource.buildMediaSource(
            context,
            drmSessionManager,
            getDownloadCache(context, playerSource.preCacheEnable),
            streamKeys,
            playerSource.preCacheEnable
        )
        val playWhenReady = if (!playerSource.preCacheEnable) {
            playerSource.playWhenReady
        } else {
            false
        }
        player?.also { player ->
            prepare(player, playWhenReady, playerSource.startPosition)
        }
    }

    /**
     * Listeners are detached before the player is released because releaseListeners unregisters
     * only from a non-null player. Pre-cache downloads, the shared cache, playerParameters, speed,
     * volume and track preferences all survive for a later init.
     */
    override fun release() {
        LogHolder.info(TAG, "release player")
        releaseListeners()
        player?.release()
        drmSessionManager?.release()
        mediaSource = null
        trackSelector = null
        drmSessionManager = null
        player = null
        drmProvider = null
    }

    override fun removeMetadataOutput(metaOutput: MetadataOutput) {
        player?.removeMetadataOutput(metaOutput)
    }

    override var playerParameters: BVPlayerParameters? = null

    override fun seekTo(positionMs: Long) {
        LogHolder.info(TAG, "seek player to position: $positionMs")
        player?.seekTo(positionMs)
    }

    override fun seekToDefaultPosition() {
        LogHolder.info(TAG, "seek player to default position")
        player?.seekToDefaultPosition()
    }

    override fun setAudioTrack(language: String?) {
        trackSelectorParameters.audioTrack = language
        applyTrackSelectorParameters()
    }

    /**
     * releaseListeners drops every listener added before, so after this call eventListener is the
     * only one receiving events.
     */
    override fun setEventListener(eventListener: BVPlayerEventListener) {
        releaseListeners()
        playerListener.addListener(eventListener)
        player?.also { player ->
            player.addListener(playerListener)
            player.videoComponent?.addVideoListener(playerListener)
            player.addAnalyticsListener(playerListener)
        }
    }

    /**
     * Both size caps start at Int.MAX_VALUE, meaning no limit. A change applies at once when a
     * track selector exists and otherwise waits for setupPlayer.
     */
    override fun setMaxVideoHeight(maxVideoHeight: Int) {
        trackSelectorParameters.maxVideoHeight = maxVideoHeight
        applyTrackSelectorParameters()
    }

    override fun setMaxVideoWidth(maxVideoWidth: Int) {
        trackSelectorParameters.maxVideoWidth = maxVideoWidth
        applyTrackSelectorParameters()
    }

    /**
     * Stored even without a player and reapplied when one is built; 1f is normal speed.
     */
    override var speed: Float = 1f
        set(value) {
            field = value
            applyPlaybackSpeed()
        }

    /**
     * Logs a warning instead of failing when called before init or when the player has no video
     * component.
     */
    override fun setVideoSurface(surface: Surface?) {
        LogHolder.info(TAG, "set player video surface")
        player?.videoComponent?.setVideoSurface(surface) ?: LogHolder.warn(
            TAG,
            "setVideoSurface() should be invoked after player has been init"
        )
    }

    override fun stop(reset: Boolean) {
        LogHolder.info(TAG, "stop player")
        player?.stop(reset)
    }

    /**
     * Kept across player rebuilds like speed; 1f is full volume.
     */
    override var volume: Float = 1f
        set(value) {
            field = value
            applyVolume()
        }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, and the internal files
     * directory is used instead.
     */
    private fun getStorageDir(context: Context): File {
        return context.getExternalFilesDir(null) ?: context.filesDir
    }

    /**
     * Used by the config-based init. Viewport size constraints are cleared so the screen size does
     * not cap the chosen resolution.
     */
    private fun buildTrackSelector(context: Context, config: BVPlayerConfig): DefaultTrackSelector {
        // Stock AdaptiveTrackSelection.Factory takes no TrackSelectionController
        // (setTrackSelectionController), so config.trackSelectionController is not applied.
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelectorParameters = DefaultTrackSelector.ParametersBuilder(context)
            .clearViewportSizeConstraints()
            .setPreferredTextLanguage(config.preferredTextLanguage)
            .setTunnelingEnabled(config.isTunnelPlaybackEnabled)
            .build()
        return DefaultTrackSelector(context, trackSelectionFactory).also { trackSelector ->
            trackSelector.setParameters(trackSelectorParameters)
        }
    }

    /**
     * Passed both to the DashDownloader and to buildMediaSource, so the downloader and the media
     * source work with the same stream keys.
     */
    private val streamKeys = ArrayList<StreamKey>().also {
        it.add(StreamKey(0, 0))
        it.add(StreamKey(1, 0))
    }
    /**
     * Keyed by URL. It is concurrent because the download callback removes entries from an IO
     * thread while cancelPreCache may iterate on the caller's thread.
     */
    private val downloaders: MutableMap<String, DashDownloader> = ConcurrentHashMap()

    /**
     * Checks the cache, then checks again under this instance's lock before creating it. Because
     * the cache lives in the companion, the first caller fixes the eviction choice, and later
     * calls get the existing cache whatever enableCache they pass.
     */
    private fun getDownloadCache(context: Context, enableCache: Boolean): Cache {
        downloadCache ?: synchronized(this) {
            downloadCache ?: createCache(context, enableCache).also { downloadCache = it }
        }
        return downloadCache!!
    }

    /**
     * With enableCache, the LRU evictor keeps at most 100L * 1024 * 1024 = 104,857,600 bytes;
     * otherwise nothing is ever evicted. Files go in a downloads folder under getStorageDir.
     */
    private fun createCache(context: Context, enableCache: Boolean): Cache {
        val downloadContentDirectory = File(getStorageDir(context), "downloads")
        val cacheEvictor: CacheEvictor = if (enableCache) {
            LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024)
        } else {
            NoOpCacheEvictor()
        }
        return SimpleCache(downloadContentDirectory, cacheEvictor, ExoDatabaseProvider(context))
    }

    /**
     * Skips the download when the first 5,242,880 bytes under the URL key are already cached; if
     * no cache exists yet, it downloads anyway. Otherwise it runs the registered downloader, then
     * cancels and unregisters it once progress reaches that size. If cancelPreCache already
     * removed the entry, nothing runs. InterruptedException is swallowed silently and other
     * throwables are printed.
     */
    private suspend fun cacheVideoIfNeeded(url: String) {
        withContext(Dispatchers.IO) {
            try {
                val cacheSize = 5 * 1024 * 1024
                val cache = downloadCache

                if (cache == null || !cache.isCached(url, 0, cacheSize.toLong())) {
                    val dashDownloader = downloaders[url]
                    dashDownloader?.download { contentLength, bytesDownloaded, percentDownloaded ->
                        if (bytesDownloaded >= cacheSize) {
                            dashDownloader.cancel()
                            downloaders.remove(url)
                        }
                        Log.d(TAG, "contentLength: $contentLength, bytesDownloaded: $bytesDownloaded, percentDownloaded: $percentDownloaded")
                    }
                }
            } catch (e: Throwable) {
                if (e !is InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Subtitle counterpart of setAudioTrack, used by the currentSubtitle setter.
     */
    private fun applySubtitle(subtitleLanguage: String?) {
        trackSelectorParameters.subtitle = subtitleLanguage
        applyTrackSelectorParameters()
    }

    /**
     * With no player, this only logs. The stored speed is applied later by init or setupPlayer.
     */
    private fun applyPlaybackSpeed() {
        LogHolder.debug(TAG, "applyPlaybackSpeed speed: $speed")
        player?.let {
            val parameters = PlaybackParameters(speed)
            it.playbackParameters = parameters
        } ?: LogHolder.debug(TAG, "applyPlaybackSpeed the player is null")
    }

    /**
     * Starts with both size caps at Int.MAX_VALUE and no language preferences. It is not reset by
     * release.
     */
    private var trackSelectorParameters = TrackSelectorParameters(Int.MAX_VALUE, Int.MAX_VALUE, null, null)
    /**
     * Builds on the selector's current parameters, so settings made elsewhere, such as tunneling
     * and the viewport, are kept and only size and language preferences are overwritten. Without a
     * selector, it does nothing.
     */
    private fun applyTrackSelectorParameters() {
        LogHolder.debug(TAG, "applyTrackSelectorParameters trackSelectorParameters: $trackSelectorParameters")
        trackSelector?.also {
            it.setParameters(
                it.buildUponParameters()
                    .setMaxVideoSize(
                        trackSelectorParameters.maxVideoWidth,
                        trackSelectorParameters.maxVideoHeight
                    )
                    .setPreferredAudioLanguage(trackSelectorParameters.audioTrack)
                    .setPreferredTextLanguage(trackSelectorParameters.subtitle)
            )
        }
    }

    private fun applyVolume() {
        LogHolder.debug(TAG, "applyVolume volume: $volume")
        player?.let {
            it.volume = volume
        } ?: LogHolder.debug(TAG, "applyVolume the player is null")
    }

    /**
     * Used by the parameter-based init. The media source is built before the player and stored for
     * prepare, and the stored speed, volume and track preferences are pushed once the player
     * exists.
     */
    private fun setupPlayer(context: Context, parameters: BVPlayerParameters, preCacheEnable: Boolean) {
        val drmSessionManager = parameters.buildDrmSessionManager(
            context,
            parameters.buildMediaDrmProvider().also { drmProvider = it }
        )
        this.drmSessionManager = drmSessionManager
        mediaSource = parameters.buildMediaSource(context, drmSessionManager, getDownloadCache(context, preCacheEnable), streamKeys, preCacheEnable)
        trackSelector = parameters.createTrackSelector(context)
        // Same fallbacks as the config-based init: 15000 ms minimum buffer and library defaults
        // for the other three.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                parameters.bvLoadControl?.minBufferMs
                    ?: 15000,
                parameters.bvLoadControl?.maxBufferMs
                    ?: DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
                parameters.bvLoadControl?.startPlaybackBufferMs
                    ?: DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                parameters.bvLoadControl?.startPlaybackReBufferMs
                    ?: DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
            )
            .createDefaultLoadControl()

        player = SimpleExoPlayer.Builder(context, parameters.buildRenderFactory(context))
            .setTrackSelector(trackSelector!!)
            .setLoadControl(loadControl)
            .build()
        applyTrackSelectorParameters()
        applyPlaybackSpeed()
        applyVolume()
    }

    /**
     * True only when hdrEnabled is set and the device declares the checked system feature.
     */
    private fun supportsHdr(context: Context, hdrEnabled: Boolean): Boolean {
        val packageManager = context.packageManager
        return hdrEnabled && packageManager.hasSystemFeature("com.samsung.feature.hdr_capable")
    }

    /**
     * Always clears the dispatcher's listeners, but unregisters the dispatcher from the player
     * only when a player exists.
     */
    private fun releaseListeners() {
        playerListener.clearListeners()
        player?.also { player ->
            player.removeListener(playerListener)
            player.removeAnalyticsListener(playerListener)
            player.videoComponent?.removeVideoListener(playerListener)
        }
    }

    /**
     * One dispatcher per instance. It is built with this player, registered on each new
     * SimpleExoPlayer and holds the outside event listeners.
     */
    private var playerListener = PlayerEventDispatcher(this)

    companion object {
        private const val TAG = "BVPlayerImpl"

        // shared by all player instances
        private var downloadCache: Cache? = null
    }
}
