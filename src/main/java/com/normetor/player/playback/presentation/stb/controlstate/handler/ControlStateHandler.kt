package com.normetor.player.playback.presentation.stb.controlstate.handler

import android.os.Handler
import android.os.Looper

/**
 * Runs control-state changes one after another on the main thread, in the order they were posted.
 */
internal class ControlStateHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun postAction(action: () -> Unit) {
        handler.post(action)
    }

    fun clear() {
        handler.removeCallbacksAndMessages(null)
    }
}
