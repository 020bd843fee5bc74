/*
 * Passes any value other than the PSE sentinel through unchanged. The sentinel becomes the highest
 * current-playback resolution within the standard-mode cap, and saving mode first drops the second
 * remaining entry.
 */
package com.normetor.player.playback.domain.usecase.pse

import com.normetor.player.playback.domain.manager.PlaybackManager
import com.normetor.player.playback.domain.manager.PlaybackManagerImpl
import com.normetor.player.playback.presentation.entity.MediaConfig
import com.normetor.player.playback.presentation.presenter.UniPlayerImpl

internal class SelectQualityUseCase(
    playbackManager: PlaybackManagerImpl
) {
    private val playbackManager: PlaybackManager = playbackManager

    data class Param(
        val selectedQuality: Int,
        val mode: MediaConfig.PSEMode
    )

    fun resolveSelectedQuality(param: Param): Int? {
        val quality = param.selectedQuality
        // -720 asks for a quality chosen from the PSE mode
        if (param.selectedQuality != UniPlayerImpl.PSE_QUALITY_SETTING) {
            return quality
        }

        return when (param.mode) {
            MediaConfig.PSEMode.STANDARD -> {
                findMaxQualityHeight()
            }

            MediaConfig.PSEMode.SAVING -> {
                findMaxQualityHeight(true)
            }
        }
    }

    private fun findMaxQualityHeight(
        isSaving: Boolean = false
    ): Int? {
        // Returns null when no playback is current or it lacks a resolution list; an empty
        // filtered list also yields null through maxOrNull.
        val playback = playbackManager.currentPlayback ?: return null
        val resolutions = playback.resolutions ?: return null
        val filteredResolutions = resolutions.filter { height ->
            height <= UniPlayerImpl.MAX_STANDARD_MODE_PSE_QUALITY_LIMITATION
        }
        // Only lists of three or more are trimmed, and the result falls only if the second entry
        // was the largest: [360, 720, 480] gives 480, but [360, 480, 720] still gives 720.
        val shouldPadding = isSaving && filteredResolutions.size > 2
        return if (shouldPadding) {
            filteredResolutions.toMutableList().apply {
                removeAt(1) // 移除第二個解析度
            }.maxOrNull()
        } else {
            filteredResolutions.maxOrNull()
        }
    }
}
