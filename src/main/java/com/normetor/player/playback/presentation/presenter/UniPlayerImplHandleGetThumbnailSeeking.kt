/*
 * Rebuilds the player's seek-thumbnail provider from a thumbnail source whenever thumbnail seeking
 * is enabled, recording whether that load succeeded.
 */
package com.normetor.player.playback.presentation.presenter

import com.normetor.player.playback.domain.manager.PlaybackSeekDataProviderImpl
import com.normetor.player.playback.domain.usecase.CreatePlaybackSeekDataProviderUseCase
import com.normetor.player.playback.domain.usecase.base.UseCaseResult

internal suspend fun UniPlayerImpl.handleGetThumbnailSeeking(thumbSrc: String?) {
    if (!thumbnailSeekingEnabled) return
    // Reset first so any failed or non-success result leaves the flag false.
    isSuccessLoadThumbnail = false
    val params = CreatePlaybackSeekDataProviderUseCase.Param(thumbSrc)
    val result = createSeekDataProviderUseCase(params)
    val impl = (result as? UseCaseResult.Success<PlaybackSeekDataProviderImpl>)?.data
    val seekDataProvider = if (impl != null) {
        isSuccessLoadThumbnail = true
        impl
    } else null
    // Failure stores null, replacing any previous provider.
    this.seekDataProvider = seekDataProvider
}
