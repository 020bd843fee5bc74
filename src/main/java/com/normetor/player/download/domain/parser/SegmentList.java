/*
 * Holds a SegmentList element as a fixed segment duration, an optional initialization URL and the
 * SegmentURL media names in document order, looked up by segment index.
 */
package com.normetor.player.download.domain.parser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normetor.player.download.domain.util.XmlParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SegmentList {

    public final  long         timescale;
    public final String       initialUrl;
    public final List<String> segmentUrls;
    public final long         durationTick;

    /**
     * Precondition: the parser is on the SegmentList start tag, and reading runs to its end tag;
     * elsewhere the result has timescale and duration -1 and no URLs.
     */
    public static SegmentList create(@NonNull XmlParser parser) {
        long   timescale    = -1;
        long   duration     = -1L;
        String initialUrl   = null;

        ArrayList<String> segments = new ArrayList<>();

        if (parser.isStartTag("SegmentList")) {
            timescale  = parser.getAttributeLong("timescale", 1);
            duration   = parser.getAttributeLong("duration" , -1);
            do {
                if (parser.isStartTag("Initialization")) {
                    initialUrl = parser.getAttributeString("sourceURL");
                } else if (parser.isStartTag("SegmentURL")) {
                    segments.add(parser.getAttributeString("media"));
                }
                parser.next();
            } while(!parser.isEndTag("SegmentList"));
        }

        return new SegmentList(timescale, duration, initialUrl, segments);
    }

    public SegmentList(long timescale, long durationTick, @Nullable String initialUrl, @NonNull ArrayList<String> segments) {
        this.timescale   = timescale;
        this.durationTick  = durationTick;
        this.initialUrl  = initialUrl;
        this.segmentUrls = Collections.unmodifiableList(segments);
    }

    /**
     * Null when the element had no Initialization child.
     */
    public String initialization() { return initialUrl; }

    /**
     * Converts ticks to milliseconds, multiplying first: duration 180000 at timescale 90000 gives
     * 2000 ms.
     */
    public long durationMs() {
        return 1000L * durationTick / timescale;
    }

    /**
     * The index is cast to int and looked up directly; positions outside the list throw
     * IndexOutOfBoundsException.
     */
    public String media(long segmentIndex) {
        return segmentUrls.get((int) segmentIndex);
    }
}
