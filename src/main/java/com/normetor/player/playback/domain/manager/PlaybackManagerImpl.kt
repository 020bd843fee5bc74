/*
 * Keeps one mutable Playback plus a list of MediaConfig entries with a cursor. mapBundleToPlayback
 * replaces the held Playback and reports it, and the setters then change fields on that object in
 * place, doing nothing while it is null. The cursor moves through the list and is clamped at both
 * ends, and currentMediaConfig reads the entry it points to.
 */
package com.normetor.player.playback.domain.manager

import com.normetor.player.playback.domain.extension.setDrmLicenseMode
import com.normetor.player.playback.domain.model.MediaBundle
import com.normetor.player.playback.domain.model.Playback
import com.normetor.player.playback.domain.model.mode.DrmLicenseStrategy
import com.normetor.player.playback.presentation.entity.MediaConfig

class PlaybackManagerImpl : PlaybackManager {
    override var currentPlayback: Playback? = null
    override var selectedQuality: Int? = null
    private val mediaConfigs: MutableList<MediaConfig> = mutableListOf()
    private var currentIndex = 0

    override fun setClearKeyConfig(kekConfig: Map<String, String>) {
        // Keys already in drmCustomData are overwritten; nothing is stored if the Playback or its
        // drmCustomData is null.
        kekConfig.forEach { entry ->
            currentPlayback?.drmCustomData?.put(entry.key, entry.value)
        }
    }

    override fun setDrmLicenseMode(mode: DrmLicenseStrategy?) {
        currentPlayback?.setDrmLicenseMode(mode)
    }

    override fun setMaxLiveOffset(offset: Long) {
        currentPlayback?.ultraLowLiveConfig?.maxLiveOffset = offset
    }

    override fun setMaxLivePlaybackSpeed(speed: Float) {
        currentPlayback?.ultraLowLiveConfig?.maxPlaybackSpeed = speed
    }

    override fun setMinLiveOffset(offset: Long) {
        currentPlayback?.ultraLowLiveConfig?.minLiveOffset = offset
    }

    override fun setMinLivePlaybackSpeed(speed: Float) {
        currentPlayback?.ultraLowLiveConfig?.minPlaybackSpeed = speed
    }

    override fun setPreCacheEnable(enabled: Boolean) {
        currentPlayback?.preCacheEnable = enabled
    }

    override fun setSelectedQualityToDefault() {
        // Falls back to 0 when there is no Playback or no first resolution.
        selectedQuality = currentPlayback?.resolutions?.firstOrNull() ?: 0
    }

    override fun setTargetLiveOffset(offset: Long) {
        currentPlayback?.ultraLowLiveConfig?.targetLiveOffset = offset
    }

    override fun mapBundleToPlayback(mediaBundle: MediaBundle, onPlaybackUpdated: (playback: Playback) -> Unit) {
        val playback = mediaBundle.mapToPlayback()
        // currentPlayback is replaced even when mapping gives null, but the callback runs only for
        // a non-null result.
        currentPlayback = playback
        playback?.let(onPlaybackUpdated)
    }

    override val currentMediaConfig: MediaConfig
        get() {
            // Needs a non-empty list and a cursor inside it; setStartIndex stores its value
            // without any range check.
            return mediaConfigs[currentIndex]
        }

    override fun hasNext(): Boolean {
        return currentIndex < mediaConfigs.size - 1
    }

    override fun hasPrevious(): Boolean {
        return currentIndex > 0
    }

    override fun setMediaConfigs(mediaConfigs: List<MediaConfig>) {
        // Replaces the whole list but leaves currentIndex as it was.
        if (this.mediaConfigs.isNotEmpty()) this.mediaConfigs.clear()
        this.mediaConfigs.addAll(mediaConfigs)
    }

    override fun setStartIndex(index: Int) {
        currentIndex = index
    }

    override fun changeToNext() {
        // Example: with 3 configs at index 2, the increment gives 3, which is clamped back to 2.
        currentIndex++
        if (currentIndex > mediaConfigs.size - 1) {
            currentIndex = mediaConfigs.size - 1
        }
    }

    override fun changeToPrevious() {
        currentIndex--
        if (currentIndex < 0) {
            currentIndex = 0
        }
    }
}
