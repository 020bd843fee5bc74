/*
 * Only holds the playback manager, typed as the PlaybackManager interface and readable within the
 * module.
 */
package com.normetor.player.playback.domain.usecase.pse

import com.normetor.player.playback.domain.manager.PlaybackManager
import com.normetor.player.playback.domain.manager.PlaybackManagerImpl

internal class SetQualityToPlaybackManagerWhenFirstLoadedUseCase(
    playbackManager: PlaybackManagerImpl
) {
    internal val playbackManager: PlaybackManager = playbackManager
}
