/*
 * Reads a SegmentTemplate element in one of two forms and expands its media and initialization
 * patterns for a representation. With a duration attribute the segments have a fixed length, and
 * their count is derived from the video duration. Without one, create hands off to
 * createWithTimeline, which counts the S entries and stores that count in durationTick and
 * segmentsSize. media substitutes $RepresentationID$ and $Number$ and returns null past the last
 * segment.
 */
package com.normetor.player.download.domain.parser;

import android.util.Log;

import androidx.annotation.NonNull;

import com.normetor.player.download.domain.util.XmlParser;

import java.util.ArrayList;

public class SegmentTemplate {

    public final long   timescale;
    public final String initializationTemplate;
    public final long   startNumber;
    public final long   segmentsSize;
    public final String mediaTemplate;
    public final long   durationTick;

    /**
     * Precondition: the parser is on the SegmentTemplate start tag; otherwise the numbers stay -1
     * and the patterns null. Only whether the duration attribute is present chooses the form.
     */
    public static SegmentTemplate create(@NonNull XmlParser parser,
                                         long               videoDurationMs) {
        long   durationTick  = -1;
        long   timescale     = -1;
        long   startNumber   = -1;

        String media         = null;
        String initialization = null;

        if (parser.isStartTag("SegmentTemplate")) {
            // Without a duration the segments are listed by a SegmentTimeline.
            if (parser.getAttributeString("duration") == null) return createWithTimeline(parser, videoDurationMs);
            durationTick   = parser.getAttributeLong("duration"   , 0);
            timescale      = parser.getAttributeLong("timescale"  , 1);
            startNumber    = parser.getAttributeLong("startNumber", 1);
            media          = parser.getAttributeString("media"     , "");
            initialization = parser.getAttributeString("initialization", "");
        }

        return new SegmentTemplate(durationTick,
                                   timescale,
                                   initialization,
                                   media,
                                   startNumber,
                                   videoDurationMs);
    }

    /**
     * Timeline form: the constructor's first argument here is the total number of timeline
     * segments, not a duration, and videoDurationMs -1 keeps that count unchanged. The period's
     * duration ends an open repeat (r = -1) of the last entry.
     */
    public static SegmentTemplate createWithTimeline(@NonNull XmlParser parser, long periodDurationMs) {
        long      timescale     = -1;
        long      startNumber   = -1;

        String      media         = null;
        String      initialization = null;

        ArrayList<SegmentTimeline> segments = new ArrayList<>();
        if (parser.isStartTag("SegmentTemplate")) {
            timescale      = parser.getAttributeLong("timescale"  , 1);
            startNumber    = parser.getAttributeLong("startNumber", 1);
            media          = parser.getAttributeString("media"     , "");
            initialization = parser.getAttributeString("initialization", "");
            // Walks every event up to the closing SegmentTemplate, so S entries inside the nested
            // SegmentTimeline are found without matching it. A missing t falls back to 0, not to
            // the previous entry's end.
            do {
                try {
                    if (parser.isStartTag("S")) {
                        long time     = parser.getAttributeLong("t", 0);
                        long duration = parser.getAttributeLong("d", 0);
                        long repeat   = parser.getAttributeLong("r", 0);

                        segments.add(new SegmentTimeline(time, duration, repeat));
                    }
                } catch (Exception e) {
                    Log.w("Parser", "Can't parse segment timeline: " + e);
                }
                parser.next();
            } while(!parser.isEndTag("SegmentTemplate"));
        }

        long segmentsCount = 0;
        for (int i = 0; i < segments.size(); i++) {
            SegmentTimeline segment = segments.get(i);
            // r = -1 repeats up to the next entry's start, or for the last entry the period's end.
            long endTick = i + 1 < segments.size() ? segments.get(i + 1).T : periodDurationMs * timescale / 1000;
            // Example: entries (t=0, d=2, r=-1) and (t=10, d=3, r=1) give ceil(10 / 2) = 5 plus 2,
            // so 7 segments; a negative span counts as 0.
            segmentsCount += segment.R >= 0 ? segment.R + 1 : Math.max(0, (endTick - segment.T + segment.D - 1) / segment.D);
        }

        return new SegmentTemplate(segmentsCount, timescale, initialization, media, startNumber, -1L);
    }

    public SegmentTemplate(long   segmentDuration,
                           long   timescale,
                           String initializationTemplate,
                           String mediaTemplate,
                           long   startNumber,
                           long   videoDurationMs) {
        this.durationTick             = segmentDuration;
        this.timescale                = timescale;
        this.initializationTemplate   = initializationTemplate;
        this.mediaTemplate            = mediaTemplate;
        this.startNumber              = startNumber;

        if (videoDurationMs == -1) {
            segmentsSize = segmentDuration;
        } else {
            // Ceiling of videoDurationMs * timescale / (1000 * segmentDuration): 10000 ms,
            // timescale 1000 and duration 4000 give 13999999 / 4000000 = 3 segments.
            segmentsSize = (1000L * segmentDuration + videoDurationMs * timescale - 1) / (1000L * segmentDuration);
        }
    }

    /**
     * Ticks to milliseconds: duration 180000 at timescale 90000 gives 2000.
     */
    public long durationMs() {
        return 1000L * durationTick / timescale;
    }

    public String initialization(@NonNull String representationId) {
        return initializationTemplate.replace("$RepresentationID$", representationId);
    }

    /**
     * Returns null once segmentIndex reaches segmentsSize; otherwise $Number$ becomes startNumber
     * + segmentIndex, so startNumber 1 and index 2 give 3.
     */
    public String media(@NonNull String representationId, long segmentIndex) {
        if (segmentsSize > segmentIndex) {
            return mediaTemplate.replace("$RepresentationID$", representationId).replace("$Number$", String.valueOf(startNumber + segmentIndex));
        }
        return null;
    }
}
