/*
 * Declares how the playback layer holds the current Playback, tunes its DRM, pre-cache and
 * live-latency settings, and steps through a list of MediaConfig entries by index. In
 * PlaybackManagerImpl the setters change currentPlayback, so they belong after
 * mapBundleToPlayback, while navigation needs setMediaConfigs before currentMediaConfig is read.
 */
package com.normetor.player.playback.domain.manager

import com.normetor.player.playback.domain.model.MediaBundle
import com.normetor.player.playback.domain.model.Playback
import com.normetor.player.playback.domain.model.mode.DrmLicenseStrategy
import com.normetor.player.playback.presentation.entity.MediaConfig

internal interface PlaybackManager {
    fun mapBundleToPlayback(mediaBundle: MediaBundle, onPlaybackUpdated: (playback: Playback) -> Unit)
    fun setDrmLicenseMode(mode: DrmLicenseStrategy?)
    fun setClearKeyConfig(kekConfig: Map<String, String>)
    fun setMaxLiveOffset(offset: Long)
    fun setMaxLivePlaybackSpeed(speed: Float)
    fun setMinLiveOffset(offset: Long)
    fun setMinLivePlaybackSpeed(speed: Float)
    fun setPreCacheEnable(enabled: Boolean)
    fun setTargetLiveOffset(offset: Long)
    fun setMediaConfigs(mediaConfigs: List<MediaConfig>)
    fun setStartIndex(index: Int)
    fun changeToNext()
    fun changeToPrevious()
    fun hasNext(): Boolean
    fun hasPrevious(): Boolean
    val currentMediaConfig: MediaConfig
    var currentPlayback: Playback?
    var selectedQuality: Int?

    fun setSelectedQualityToDefault()
}
