/*
 * Builds DASH media sources from player parameters or a player source, choosing the data-source
 * chain by case. The private helpers give an HTTP factory tagged with the shared user agent, wrap
 * it in a DefaultDataSourceFactory, and then wrap that in a CacheDataSourceFactory over the given
 * cache; the pre-cache variant adds a sink so that fetched data is also written into the cache.
 * Each public builder first fills a MediaItem with the URI and live settings and then picks a
 * path: pre-cache, offline cache (player source only) or plain streaming. The supplied DRM session
 * manager is attached on every path.
 */
package com.normetor.ottfs.player.extensions

import android.content.Context
import android.net.Uri
import com.normetor.ottfs.player.BVPlayerParameters
import com.normetor.ottfs.player.HttpClientProvider
import com.normetor.ottfs.player.data.BVPlayerSource
import com.normetor.ottfs.player.error.LoadErrorPolicyAdapter
import com.google.android.exoplayer.MediaItem
import com.google.android.exoplayer.drm.DrmSessionManager
import com.google.android.exoplayer.offline.StreamKey
import com.google.android.exoplayer.source.MediaSource
import com.google.android.exoplayer.source.dash.DashMediaSource
import com.google.android.exoplayer.upstream.DataSource
import com.google.android.exoplayer.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer.upstream.DefaultHttpDataSource
import com.google.android.exoplayer.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer.upstream.FileDataSource
import com.google.android.exoplayer.upstream.HttpDataSource
import com.google.android.exoplayer.upstream.cache.Cache
import com.google.android.exoplayer.upstream.cache.CacheDataSink
import com.google.android.exoplayer.upstream.cache.CacheDataSinkFactory
import com.google.android.exoplayer.upstream.cache.CacheDataSource
import com.google.android.exoplayer.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer.util.Util

/**
 * Only the user agent is set here; timeouts and redirect handling keep the library defaults.
 */
private fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
    return DefaultHttpDataSourceFactory(HttpClientProvider.getUserAgent())
}

/**
 * DefaultDataSourceFactory serves file, asset and content URIs locally and sends HTTP(S) URIs to
 * the HTTP factory, and the cache layer sits on top of both.
 */
private fun buildDataSourceFactory(context: Context, downloadCache: Cache): DataSource.Factory {
    val upstreamFactory = DefaultDataSourceFactory(context, buildHttpDataSourceFactory())
    return buildCacheDataSourceFactory(upstreamFactory, downloadCache)
}

/**
 * The null sink factory makes the cache read-only on this path. FLAG_IGNORE_CACHE_ON_ERROR sends
 * later reads straight upstream after a cache read error, so a broken cache entry does not stop
 * playback.
 */
private fun buildCacheDataSourceFactory(upstreamSource: DefaultDataSourceFactory, downloadCache: Cache): DataSource.Factory {
    return CacheDataSourceFactory(
        downloadCache,
        upstreamSource,
        FileDataSource.Factory(),
        null,
        CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
        null
    )
}

/**
 * Cache data source factory that writes to [downloadCache] and ignores cache events.
 */
private fun buildPreCacheDataSourceFactory(
    downloadCache: Cache,
    upstreamSource: DefaultDataSourceFactory,
    cacheDataSinkFactory: CacheDataSinkFactory
): DataSource.Factory {
    // This is the read-write variant: the given sink factory stores upstream data in the same
    // cache the reads come from.
    return CacheDataSourceFactory(
        downloadCache,
        upstreamSource,
        FileDataSource.Factory(),
        cacheDataSinkFactory,
        CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
        object : CacheDataSource.EventListener {
            // Both callbacks are no-ops, so cache bypass and hit statistics are discarded.
            override fun onCacheIgnored(reason: Int) {}

            override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {}
        }
    )
}

/**
 * Creates a [MediaSource] from this runtime [com.normetor.ottfs.player.BVPlayerParameters].
 */
fun BVPlayerParameters.buildMediaSource(
    context: Context,
    drmSessionManager: DrmSessionManager,
    downloadCache: Cache,
    cacheStreamKeys: ArrayList<StreamKey>,
    preCacheEnable: Boolean
): MediaSource {
    // The live offsets are in milliseconds and only apply when the manifest is a live stream.
    val mediaItemBuilder = MediaItem.Builder()
    mediaItemBuilder.setUri(Uri.parse(videoUrl))
    mediaItemBuilder.setLiveTargetOffsetMs(targetLiveOffset)
    mediaItemBuilder.setLiveMaxOffsetMs(maxLiveOffset)
    mediaItemBuilder.setLiveMinOffsetMs(minLiveOffset)
    val mediaItem = mediaItemBuilder.build()
    // The pre-cache path fetches through a writing cache and limits the source to the given stream
    // keys.
    return if (preCacheEnable) {
        val preUpstreamFactory = DefaultDataSourceFactory(context, buildHttpDataSourceFactory())
        val preDownloadCache = downloadCache
        // Data is written in fragments of the default size, so one large segment may be stored as
        // several cache files.
        val cacheDataSourceFactory = CacheDataSinkFactory(preDownloadCache, CacheDataSink.DEFAULT_FRAGMENT_SIZE)
        val preDataSourceFactory = buildPreCacheDataSourceFactory(preDownloadCache, preUpstreamFactory, cacheDataSourceFactory)
        // The DRM manager is set directly here, while the streaming path below passes it through a
        // provider lambda that returns the same instance.
        val mediaSourceFactory = DashMediaSource.Factory(preDataSourceFactory).setDrmSessionManager(drmSessionManager)
            .apply { loadErrorPolicy?.let { setLoadErrorHandlingPolicy(LoadErrorPolicyAdapter(it)) } }
        // The stream keys restrict playback to the listed representations; an empty list leaves
        // the selection unrestricted.
        mediaSourceFactory.setStreamKeys(cacheStreamKeys).createMediaSource(mediaItem)
    } else {
        // With no pre-cache, data is read from the cache when present and fetched upstream
        // otherwise, without being written.
        val dashMediaSourceFactory = DashMediaSource.Factory(buildDataSourceFactory(context, downloadCache))
            .setDrmSessionManagerProvider { drmSessionManager }
            .setFallbackTargetLiveOffsetMs(10000L).apply {
                loadErrorPolicy?.let {
                    setLoadErrorHandlingPolicy(LoadErrorPolicyAdapter(it))
                }
            }
        dashMediaSourceFactory.createMediaSource(mediaItem)
    }
}

/**
 * Creates a [MediaSource] from this runtime [BVPlayerSource] create MediaSource from Player Source.
 */
fun BVPlayerSource.buildMediaSource(
    context: Context,
    drmSessionManager: DrmSessionManager,
    downloadCache: Cache,
    cacheStreamKeys: ArrayList<StreamKey>,
    preCacheEnable: Boolean
): MediaSource {
    // Unlike the parameters version, this one also bounds the playback speed used to keep near the
    // live target offset.
    val mediaItemBuilder = MediaItem.Builder()
    mediaItemBuilder.setUri(Uri.parse(url))
    mediaItemBuilder.setLiveTargetOffsetMs(bvLiveSourceConfig.targetLiveOffset)
    mediaItemBuilder.setLiveMaxOffsetMs(bvLiveSourceConfig.maxLiveOffset)
    mediaItemBuilder.setLiveMinOffsetMs(bvLiveSourceConfig.minLiveOffset)
    mediaItemBuilder.setLiveMinPlaybackSpeed(bvLiveSourceConfig.minPlaybackSpeed)
    mediaItemBuilder.setLiveMaxPlaybackSpeed(bvLiveSourceConfig.maxPlaybackSpeed)
    val mediaItem = mediaItemBuilder.build()
    // The branches are checked in order, so pre-cache takes priority even when offlineCache is
    // set.
    return when {
        preCacheEnable -> {
            val preUpstreamFactory = DefaultDataSourceFactory(context, buildHttpDataSourceFactory())
            val preDownloadCache = downloadCache
            val cacheDataSourceFactory = CacheDataSinkFactory(preDownloadCache, CacheDataSink.DEFAULT_FRAGMENT_SIZE)
            val preDataSourceFactory = buildPreCacheDataSourceFactory(preDownloadCache, preUpstreamFactory, cacheDataSourceFactory)
            // No load error policy is applied on this path, so the library default handles load
            // errors.
            val mediaSourceFactory = DashMediaSource.Factory(preDataSourceFactory).setDrmSessionManager(drmSessionManager)
                .setStreamKeys(cacheStreamKeys)
            mediaSourceFactory.createMediaSource(mediaItem)
        }

        offlineCache != null -> {
            // This item is built anew and takes none of the live offsets or speeds set on
            // mediaItem above.
            val offlineMediaItemBuilder = MediaItem.Builder().setUri(url)
                .setStreamKeys(streamKeys)
                .setMimeType("application/dash+xml")
            // With a stored keySetId, the item asks for Widevine and the saved offline licence;
            // the key set is the string's UTF-8 bytes. Without one, the item carries no DRM
            // configuration.
            bvDrmData?.keySetId?.let { keySetId ->
                offlineMediaItemBuilder
                    .setDrmUuid(Util.getDrmUuid("widevine"))
                    .setDrmKeySetId(keySetId.toByteArray())
            }
            val upstreamDataSource = DefaultHttpDataSource.Factory().setUserAgent(HttpClientProvider.getUserAgent())
            // Reads come from offlineCache and go upstream on a miss, and the null sink factory
            // means nothing new is written.
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(offlineCache)
                .setUpstreamDataSourceFactory(upstreamDataSource)
                .setCacheWriteDataSinkFactory(null)
            DashMediaSource.Factory(cacheDataSourceFactory)
                .setDrmSessionManagerProvider { drmSessionManager }
                .createMediaSource(offlineMediaItemBuilder.build())
        }

        else -> {
            // This path matches the parameters version's streaming path except that no load error
            // policy is set.
            val dashMediaSourceFactory = DashMediaSource.Factory(buildDataSourceFactory(context, downloadCache))
                .setDrmSessionManagerProvider { drmSessionManager }
                .setFallbackTargetLiveOffsetMs(10000L)
            dashMediaSourceFactory.createMediaSource(mediaItem)
        }
    }
}
