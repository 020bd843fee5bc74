/*
 * Runs after an online start or restart: fixes the selected quality, then forwards the playback to
 * onPlaybackUpdated.
 */
package com.normetor.player.playback.presentation.presenter

import com.normetor.player.playback.domain.model.Playback

internal class UniPlayerImplOnStartOrRestartOnlineActionSuccess(private val player: UniPlayerImpl) : Function1<Playback, Unit> {
    override fun invoke(playback: Playback) {
        val setQualityWhenFirstLoadedUseCase = player.setQualityWhenFirstLoadedUseCase
        val playbackManager = setQualityWhenFirstLoadedUseCase.playbackManager
        // Keeps an existing selection; otherwise takes the manager's current playback resolutions,
        // preferring PSE_QUALITY_SETTING if listed, else the maximum; null when there are no
        // resolutions.
        val currentQuality = playbackManager.selectedQuality ?: playbackManager.currentPlayback
            ?.run {
                resolutions?.run {
                    when {
                        contains(UniPlayerImpl.PSE_QUALITY_SETTING) -> UniPlayerImpl.PSE_QUALITY_SETTING
                        else -> maxOrNull()
                    }
                }
            }
        playbackManager.selectedQuality = currentQuality
        player.onPlaybackUpdated(playback)
    }
}
