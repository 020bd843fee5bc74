/*
 * Holds parsed thumbnail metadata and shares helpers for reading thumbnail cues: regexes for
 * WebVTT-style cue time ranges and for "#xywh=x,y,w,h" sprite fragments, a
 * timestamp-to-milliseconds parser, and a sprite URL builder. Constructing an instance sets the
 * companion-wide URL prefix, so an instance must exist before applySpriteUrl runs, and the most
 * recently constructed parser's prefix applies everywhere.
 */
package com.normetor.player.playback.domain.manager

import com.normetor.player.playback.domain.model.ThumbnailMetadata
import java.util.concurrent.TimeUnit

internal class ThumbnailMetaParser(webUrl: String) {

    internal val thumbnails = arrayListOf<ThumbnailMetadata>()

    init {
        // Keeps everything before the last slash, so "a/b/thumbs.vtt" gives "a/b"; a URL without a
        // slash is kept whole.
        THUMBNAIL_URL_PREFIX = webUrl.substringBeforeLast("/")
    }

    companion object {

        lateinit var THUMBNAIL_URL_PREFIX: String
        internal val timeRangeRegex = run {
            val timeElement = Regex("\\d{2}:\\d{2}:\\d{2}.\\d{3}")
            Regex("${timeElement.pattern}\\s*-->\\s*${timeElement.pattern}")
        }
        internal val fragmentRegex = Regex(".+#xywh=\\d+,\\d+,\\d+,\\d+")

        /**
         * "01:02:03.456" gives 3600000 + 120000 + 3000 + 456 = 3723456; fewer than three colon
         * parts or non-digit fields throw.
         */
        internal fun String.parseTimestamp(): Long { val timestamp = this
            val (hour, min, second) = timestamp.substringBefore(".").split(":")
            val millisec = timestamp.substringAfter(".")

            return TimeUnit.HOURS.toMillis(hour.toLong()) +
                TimeUnit.MINUTES.toMillis(min.toLong()) +
                TimeUnit.SECONDS.toMillis(second.toLong()) +
                TimeUnit.MILLISECONDS.toMillis(millisec.toLong())
        }

        internal fun String.applySpriteUrl(metadata: ThumbnailMetadata) { val fragment = this
            // "sprite.jpg#xywh=0,0,160,90" becomes the prefix plus "/sprite.jpg", dropping the
            // fragment.
            metadata.thumbnailSpriteUrl = "$THUMBNAIL_URL_PREFIX/${fragment.substringBefore("#")}"
        }
    }
}
