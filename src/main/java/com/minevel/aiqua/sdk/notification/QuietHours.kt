/*
 * Decides whether a moment, read as a UTC time of day, falls inside a quiet-hours window parsed
 * from a JSON object with "start" and "end" strings in HHMM form. The parser turns each bound into
 * an HHmmss integer, so it compares directly with the formatted time. Any malformed bound is
 * raised as QuietHoursException.
 */
package com.minevel.aiqua.sdk.notification

import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic

internal class QuietHours(private val start: Int, private val end: Int) {

    /**
     * Checks whether the specified time is active.
     *
     * @param time The time in Unix time format (specified in milliseconds)
     */
    fun isActiveAt(time: Long): Boolean {
        // time format "HHmmss" in UTC
        val format = SimpleDateFormat("HHmmss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // For example, 13:05:30 UTC gives 130530; leading zeros drop away, so 00:05:00 gives 500,
        // which still orders correctly against the bounds.
        val t = format.format(Date(time)).toInt()

        // A range whose start is after its end wraps past midnight
        return if (start > end) {
            // Example: start 2200 gives 220000 and end 0600 gives 60000, so 230000 and 50000 are
            // both inside. Both bounds are inclusive, and the end matches only its exact second,
            // hh:mm:00.
            t >= start || t <= end
        } else {
            // If start equals end, only that single second is inside the window.
            t >= start && t <= end
        }
    }

    companion object QuietHoursParser {
        @JvmStatic
        @Throws(QuietHoursException::class)
        internal fun parse(json: JSONObject): QuietHours {
            return try {
                val start = parseTime(json.getString("start"))
                val end = parseTime(json.getString("end"))
                QuietHours(start, end)
            } catch (e: JSONException) {
                // A missing key surfaces as a JSONException and is rewrapped, so callers deal with
                // one exception type.
                throw QuietHoursException(e)
            }
        }

        @Throws(QuietHoursException::class)
        private fun parseTime(time: String): Int {
            return try {
                if (time.length != 4) {
                    throw QuietHoursException("Unexpected length: ${time.length}")
                }

                // For example, "2230" gives hour 22 and minute 30; "-130" passes the length check
                // but gives hour -1, which the range test rejects.
                val hour = time.toInt() / 100
                val minute = time.toInt() % 100
                if (hour < 0 || hour >= 24) {
                    throw QuietHoursException("Out of range: hour=$hour")
                }
                if (minute < 0 || minute >= 60) {
                    throw QuietHoursException("Out of range: minute=$minute")
                }
                // Gives HHmm00, for example "2230" becomes 223000, matching the six-digit value
                // built in isActiveAt.
                hour * 10000 + minute * 100
            } catch (e: NumberFormatException) {
                // Non-numeric text is rewrapped the same way as the JSON errors.
                throw QuietHoursException(e)
            }
        }
    }
}
