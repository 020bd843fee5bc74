/*
 * Default onUniError passes the event's string form to KKLog.e, then returns false.
 */
package com.normetor.player.playback.presentation.error

import com.normetor.player.playback.domain.manager.KKLog

interface ErrorEventCallback {
    fun onUniError(errorEvent: UniErrorEvent): Boolean {
        KKLog.e("PaaS", errorEvent.toString())
        return false
    }
}
