/*
 * Lets the player's error handling be passed as a plain one-argument callback.
 */
package com.normetor.player.playback.presentation.presenter

import com.normetor.player.playback.presentation.error.UniErrorEvent

// Function reference to UniPlayerImpl.onPaaSErrorEvent
internal class UniPlayerImplPaaSErrorHandler(private val player: UniPlayerImpl) : Function1<UniErrorEvent, Unit> {
    override fun invoke(errorEvent: UniErrorEvent) {
        player.onPaaSErrorEvent(errorEvent)
    }
}
