/*
 * Formats millisecond durations as clock strings and builds an HTTP User-Agent string that reports
 * the Android release.
 */
package com.normetor.ottfs.player

import android.os.Build
import com.google.android.exoplayer.C
import java.util.Formatter

object HttpClientProvider {

    fun formatTime(
        builder: StringBuilder,
        formatter: Formatter,
        l: Long
    ): String {
        // An unset time is shown as "00:00".
        val timeMs = if (l == C.TIME_UNSET) 0L else l
        // Rounds to the nearest second, so 3,725,400 ms gives 3725 s, printed "1:02:05"; under one
        // hour it uses mm:ss, and 59,600 ms gives "01:00".
        val totalSeconds = (timeMs + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        // Formatter.toString returns all output written so far, so this reset matters whenever
        // formatter writes into builder.
        builder.setLength(0)
        return if (hours > 0) formatter.format(
            "%d:%02d:%02d",
            hours,
            minutes,
            seconds
        ).toString() else formatter.format(
            "%02d:%02d",
            minutes,
            seconds
        ).toString()
    }

    fun getUserAgent(): String {
        return "BVtreamPlayer" +
            "/" +
            "(Linux;Android " + Build.VERSION.RELEASE + ")" +
            " " +
            "ExoPlayerLib" + "/" + "2.13.0"
    }
}
