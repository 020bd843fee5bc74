/*
 * Immutable description of one stream to play: its URL, live settings, optional DRM data, start
 * position, offline cache and stream keys, and whether playback starts at once (true unless the
 * caller says otherwise).
 */
package com.normetor.ottfs.player.data

import com.google.android.exoplayer.offline.StreamKey
import com.google.android.exoplayer.upstream.cache.Cache

data class BVPlayerSource(
    val url: String,
    val bvDrmData: BVDrmData? = null,
    val startPosition: Long? = null,
    val bvLiveSourceConfig: BVLiveSourceConfig,
    val preCacheEnable: Boolean = false,
    val playWhenReady: Boolean = true,
    val offlineCache: Cache? = null,
    val streamKeys: List<StreamKey>? = null
)
