/*
 * Turns millisecond values into display strings: playback durations as clock-style text, and
 * wall-clock times as 24-hour hours and minutes.
 */
package com.normetor.player.playback.domain.manager

import android.text.format.DateFormat
import java.util.Calendar
import java.util.Locale

internal object TimeFormatHelper {

    fun formatDuration(msTime: Long): String {
        // Negative input is clamped, so it shows "0:00"; sub-second remainders are truncated.
        val allSecond = msTime.coerceAtLeast(0L) / 1000
        val hour = allSecond / 3600
        val min = (allSecond % 3600) / 60
        val sec = allSecond % 60
        return StringBuilder().apply {
            // 3723000 ms gives "1:02:03", while 65000 ms gives "1:05" with the minutes left
            // unpadded.
            if (hour > 0) {
                append("$hour:")
                append("${min.toString().padStart(2, '0')}:")
                append(sec.toString().padStart(2, '0'))
            } else {
                append("$min:")
                append(sec.toString().padStart(2, '0'))
            }
        }.toString()
    }

    fun formatTimeOfDay(ms: Long): String {
        val calendar = Calendar.getInstance(Locale.getDefault())
        // Uses the device's default time zone.
        return DateFormat.format("HH:mm", calendar.apply { timeInMillis = ms }).toString()
    }
}
