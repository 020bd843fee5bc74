/*
 * Forwards each offline start or restart result straight to the player's onPlaybackUpdated, with
 * no quality selection.
 */
package com.normetor.player.playback.presentation.presenter

import com.normetor.player.playback.domain.model.Playback

internal class UniPlayerImplOnStartOrRestartOfflineActionSuccess(private val player: UniPlayerImpl) : Function1<Playback, Unit> {
    override fun invoke(playback: Playback) {
        player.onPlaybackUpdated(playback)
    }
}
