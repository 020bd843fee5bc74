/*
 * Wraps a Bundle of key-handling options. The fast-forward interval is stored under
 * KEY_FAST_FORWARD_INTERVAL and read back with a default that the caller chooses.
 */
package com.normetor.player.playback.presentation.stb

import android.os.Bundle

class KeyEventBundle {
    val bundle = Bundle()
    fun setFastForwardInterval(interval: Long) { bundle.putLong(KEY_FAST_FORWARD_INTERVAL, interval) }
    /**
     * Returns defaultValue when no interval has been set.
     */
    fun getFastForwardInterval(defaultValue: Long): Long {
        return bundle.getLong(KEY_FAST_FORWARD_INTERVAL, defaultValue)
    }

    companion object {
        const val KEY_FAST_FORWARD_INTERVAL = "fast.forward.interval"
    }
}
