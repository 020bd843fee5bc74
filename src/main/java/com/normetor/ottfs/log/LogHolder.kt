/*
 * A process-wide switch gates debug, info and warn, while error always writes. log, warning and
 * logError are aliases, logger returns the object itself, and @JvmStatic lets Java call every
 * member as a static method.
 */
package com.normetor.ottfs.log

import android.util.Log

/**
 * The SDK's logger: every line goes to logcat with the caller's tag while logging is enabled
 * (Downloader.setIsLoggable). Errors are always logged.
 */
object LogHolder {

    /**
     * Volatile, so setEnable on one thread is seen by logging calls on others.
     */
    @Volatile
    private var enabled = true

    /** The same logger, for callers that write `LogHolder.logger.debug(...)`. */
    @JvmStatic
    val logger: LogHolder
        get() = this

    @JvmStatic
    fun setEnable(enable: Boolean) {
        enabled = enable
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun log(tag: String, msg: String) = debug(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        if (enabled) Log.i(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String) {
        if (enabled) Log.w(tag, msg)
    }

    @JvmStatic
    fun warning(tag: String, msg: String) = warn(tag, msg)

    /**
     * JvmOverloads gives Java an overload without the throwable; null is passed on to Log.e.
     */
    @JvmStatic
    @JvmOverloads
    fun error(tag: String, msg: String, throwable: Throwable? = null) {
        Log.e(tag, msg, throwable)
    }

    @JvmStatic
    fun logError(tag: String, msg: String) = error(tag, msg)
}
