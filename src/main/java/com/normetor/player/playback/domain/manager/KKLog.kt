/*
 * Every overload funnels into one of five level methods (d, info, e, v, w), and each of those
 * reads isLoggable at the moment of the call. Flipping the switch therefore takes effect on the
 * very next call. The names log, debug and i only forward to d or info, so they add no behaviour
 * of their own.
 */
package com.normetor.player.playback.domain.manager

import android.util.Log

/**
 * The SDK's log: every call goes to android.util.Log under the given tag ("KKLog" without one),
 * while isLoggable is true.
 */
object KKLog {
    private const val DEFAULT_TAG = "KKLog"

    @JvmStatic
    var isLoggable: Boolean = true

    @JvmStatic
    fun log(message: String) = log(DEFAULT_TAG, message)

    @JvmStatic
    fun log(tag: String, message: String) = d(tag, message)

    @JvmStatic
    fun d(message: String) = d(DEFAULT_TAG, message)

    @JvmStatic
    fun d(tag: String, message: String) {
        if (isLoggable) Log.d(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) = d(tag, message)

    @JvmStatic
    fun info(tag: String, message: String) {
        if (isLoggable) Log.i(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        if (isLoggable) Log.e(tag, message)
    }

    /**
     * Kotlin's toString on a null Any? gives "null", so a null error still logs a line rather than
     * throwing.
     */
    @JvmStatic
    fun error(tag: String, error: Any?) = e(tag, error.toString())

    /** Verbose. */
    @JvmStatic
    fun v(tag: String, message: String) {
        if (isLoggable) Log.v(tag, message)
    }

    /** Warning. */
    @JvmStatic
    fun w(tag: String, message: String) {
        if (isLoggable) Log.w(tag, message)
    }

    /** Info. */
    @JvmStatic
    fun i(tag: String, message: String) = info(tag, message)
}
