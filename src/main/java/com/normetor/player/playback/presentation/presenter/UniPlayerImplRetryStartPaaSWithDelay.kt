/*
 * Waits the given milliseconds, then calls startPaaS again.
 */
package com.normetor.player.playback.presentation.presenter

import kotlinx.coroutines.delay

internal suspend fun UniPlayerImpl.retryStartPaaSWithDelay(delay: Long) {
    delay(delay)
    startPaaS()
}
