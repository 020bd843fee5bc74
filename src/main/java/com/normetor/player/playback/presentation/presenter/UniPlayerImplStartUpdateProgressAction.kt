package com.normetor.player.playback.presentation.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Refreshes progress until cancelled, waiting 1000 ms divided by playback speed, so speed 2 waits
 * 500 ms.
 */
internal suspend fun CoroutineScope.runUpdateProgressLoop(player: UniPlayerImpl) {
    while (isActive) {
        player.updateProgress()
        delay((1000L / player.corePlayer.playbackSpeed).toLong())
    }
}
