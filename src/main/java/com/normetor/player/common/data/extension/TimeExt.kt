/*
 * Converts millisecond values to seconds and to UTC timestamps, and checks for paths without a url
 * scheme.
 */
package com.normetor.player.common.data.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Milliseconds to seconds with the fraction kept: 1500 gives 1.5.
 */
fun Long.toFloatSeconds(): Float = this / 1000f

/**
 * Milliseconds to whole seconds, rounded down: 1500 gives 1.
 */
fun Long.toSeconds(): Int = (this / 1000L).toInt()

/**
 * Epoch milliseconds as an ISO-8601 UTC time, e.g. 2024-01-02T03:04:05.006Z.
 */
fun Long.toISO8601Format(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        // UTC is set explicitly so the literal Z in the pattern holds whatever the device's zone.
        // A new formatter per call is never shared between threads.
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date(this))

/**
 * True for a plain file path on this device; anything with a scheme ("http://", ...) is not.
 */
fun String.isLocalDataPath(): Boolean = !contains("://")
