/*
 * Turns a SegmentTemplate or SegmentList element into runs of equal-length segments and resolves a
 * time position to one segment with its URLs. Each SegmentsInternal is one run, holding a first
 * index, a start tick, a per-segment duration in timescale ticks and a count; the three factories
 * append runs in ascending time order. segmentAtTick finds the run covering a tick and asks it for
 * the segment. It then fills in the representation index, timescale and initialization URL and
 * substitutes template variables according to the type constant.
 */
package com.normetor.player.download.domain.parser;

import androidx.annotation.NonNull;

import com.normetor.player.download.domain.util.XmlParser;

import java.util.ArrayList;

public class SegmentCollection {

    /**
     * Selects how segmentAtTick builds the media URL: $Number$ only, $Time$ plus $Number$, or the
     * SegmentURL media as written.
     */
    public static final int SEGMENTS_TYPE_TEMPLATE               = 0;
    public static final int SEGMENTS_TYPE_TEMPLATE_WITH_TIMELINE = 1;
    public static final int SEGMENTS_TYPE_LIST                   = 2;

    public final int                  type;
    public final long                 timescale;
    public final long                 startNumber;
    public final String               initializationUrl;
    /**
     * Runs in ascending tick order; segmentAtTick relies on that order and on there being at least
     * one run.
     */
    public final ArrayList<SegmentsInternal> segments;

    /**
     * Precondition: the parser is on the element's start tag; any other position returns null. An
     * empty SegmentTemplate is sized from representationDurationMs, while one with children is
     * read as a timeline.
     */
    public static SegmentCollection create(@NonNull XmlParser parser,
                                           long               representationDurationMs) {
        if (parser.isStartTag("SegmentTemplate")) {
            // An empty SegmentTemplate element carries no SegmentTimeline
            if (parser.isEmptyElementTag()) {
                return createWithSegmentTemplate(parser, representationDurationMs);
            } else {
                return createWithSegmentTimeline(parser);
            }
        } else if (parser.isStartTag("SegmentList")) {
            return createWithSegmentList(parser);
        }
        return null;
    }

    public SegmentCollection(int type, long timescale, long startNumber, String initializationUrl, ArrayList<SegmentsInternal> segments) {
        this.type               = type;
        this.timescale          = timescale;
        this.startNumber        = startNumber;
        this.initializationUrl  = initializationUrl;
        this.segments           = segments;
    }

    /**
     * Scans runs in order and stops at the first whose end lies beyond positionTick. Ticks past
     * the last run, or before the first run's start, give null. With runs [0,8000) and
     * [8000,10000), tick 9000 selects the second run. get(0) throws on an empty list.
     */
    public Segment segmentAtTick(long positionTick, long representationIndex, String id) {
        String templateUrl = "";
        SegmentsInternal segmentCollection = segments.get(0);
        boolean    found    = false;
        for (SegmentsInternal s : segments) {
            if (positionTick < s.endTimeTick()) {
                // The lower bound is checked against the first group only
                if (positionTick >= segmentCollection.beginTimeTick()) {
                    segmentCollection = s;
                    found = true;
                    break;
                }
                break;
            }
        }

        if (found) {
            Segment segment = segmentCollection.segmentAtTick(positionTick);
            // A SegmentList without Initialization leaves initializationUrl null, which is kept.
            String initializationUrl = this.initializationUrl == null
                    ? null
                    : this.initializationUrl.replace("$RepresentationID$", id);
            // With startNumber 1 and segment index 4, $Number$ becomes 5.
            if (type ==  SEGMENTS_TYPE_TEMPLATE) {
                templateUrl = segment.mediaUrl.replace("$RepresentationID$", id).replace("$Number$", String.valueOf(startNumber + segment.index));
            } else if (type == SEGMENTS_TYPE_TEMPLATE_WITH_TIMELINE) {
                // Timeline addressing substitutes the segment's start tick for $Time$ and numbers
                // $Number$ as templates do.
                templateUrl = segment.mediaUrl.replace("$RepresentationID$", id).replace("$Time$", String.valueOf(segment.beginTimeTick)).replace("$Number$", String.valueOf(startNumber + segment.index));
            } else {
                // List entries keep their SegmentURL media unchanged; startNumber is -1 for this
                // type and is not used.
                templateUrl = segment.mediaUrl;
            }

            return new Segment(representationIndex,
                               segment.index,
                               segment.beginTimeTick,
                               segment.durationTick,
                               timescale,
                               initializationUrl,
                               templateUrl);
        }
        return null;
    }

    /**
     * Precondition: the parser is on the SegmentList start tag, and reading runs to its end tag.
     * Each SegmentURL becomes a run of one segment, laid end to end: with duration 4 the segments
     * start at ticks 0, 4 and 8 with indexes 0, 1 and 2. Without Initialization, initUrl stays
     * null.
     */
    public static SegmentCollection createWithSegmentList(@NonNull XmlParser parser) {
        long timescale = parser.getAttributeLong("timescale", 1);
        long duration  = parser.getAttributeLong("duration" , -1l);

        String                 initUrl   = null;
        long                   timeTick  = 0;
        long                   startFrom = 0;
        ArrayList<SegmentsInternal> segments  = new ArrayList<>();
        do {
            if (parser.isStartTag("Initialization")) {
                initUrl = parser.getAttributeString("sourceURL");
            } else if (parser.isStartTag("SegmentURL")) {
                segments.add(new SegmentsInternal(startFrom, timeTick, duration, 1, parser.getAttributeString("media")));
                timeTick += duration;
                startFrom++;
            }

            parser.next();
        } while(!parser.isEndTag("SegmentList"));

        return new SegmentCollection(SEGMENTS_TYPE_LIST, timescale, -1, initUrl, segments);

    }

    /**
     * Covers the period with ceil(durationTicks / duration) segments in two runs: all but the last
     * at full length, then the last cut to the remainder. With 10000 ms, timescale 1000 and
     * duration 4000, segmentCount is 3. The first run holds indexes 0 to 1 from tick 0; the second
     * holds index 2 from tick 8000, lasting 2000. The duration attribute must be nonzero because
     * the count divides by it.
     */
    public static SegmentCollection createWithSegmentTemplate(@NonNull XmlParser parser,
                                                              long               videoDurationMs) {
        long durationTick  = parser.getAttributeLong("duration"   , 0);
        long timescale     = parser.getAttributeLong("timescale"  , 1);
        long startNumber   = parser.getAttributeLong("startNumber", 1);
        String  media        = parser.getAttributeString("media", "");
        String  initialization = parser.getAttributeString("initialization", "");

        // Multiplying before dividing by 1000 keeps fractions of a second: 1500 ms at timescale
        // 90000 gives 135000 ticks.
        long durationTicks = videoDurationMs * timescale / 1000;
        long segmentCount = (durationTicks + durationTick - 1) / durationTick;

        ArrayList<SegmentsInternal> segments = new ArrayList<>();
        segments.add(new SegmentsInternal(0L, 0L, durationTick, segmentCount - 1, media));
        segments.add(new SegmentsInternal(segmentCount - 1, (segmentCount - 1) * durationTick, durationTicks - (segmentCount - 1) * durationTick, 1, media));

        return new SegmentCollection(SEGMENTS_TYPE_TEMPLATE, timescale, startNumber, initialization, segments);
    }

    /**
     * Precondition: the parser is on the SegmentTemplate start tag. Each S inside a
     * SegmentTimeline becomes one run of r + 1 segments; t falls back to the running end time and
     * d to the previous duration. For example, S t=0 d=2 r=2 gives indexes 0 to 2 over ticks 0 to
     * 6, and a following S d=3 gives index 3 starting at tick 6.
     */
    public static SegmentCollection createWithSegmentTimeline(@NonNull XmlParser parser) {
        long timescale = parser.getAttributeLong("timescale", 1);
        long startNumber = parser.getAttributeLong("startNumber", 1);
        String media = parser.getAttributeString("media", "");
        String initialization = parser.getAttributeString("initialization", "");

        long timeTick    = 0;
        long durationTick  = 0;

        long startFrom = 0;
        ArrayList<SegmentsInternal> segments = new ArrayList<>();
        while (!parser.isEndTag("SegmentTemplate")) {
            if (parser.isStartTag("SegmentTimeline")) {
                do {
                    if (parser.isStartTag("S")) {
                        timeTick     = parser.getAttributeLong("t", timeTick);
                        durationTick = parser.getAttributeLong("d", durationTick);
                        long segmentsTick = parser.getAttributeLong("r", 0) + 1;

                        segments.add(new SegmentsInternal(startFrom, timeTick, durationTick, segmentsTick, media));

                        timeTick += durationTick * segmentsTick;
                        // startFrom counts segments, so the next run starts after this run's last
                        // segment.
                        startFrom += segmentsTick;
                    }

                    parser.next();
                } while(!parser.isEndTag("SegmentTimeline"));
            }
            parser.next();
        }

        return new SegmentCollection(SEGMENTS_TYPE_TEMPLATE_WITH_TIMELINE, timescale, startNumber, initialization, segments);
    }

    /**
     * One run of segmentCount back-to-back segments, each segmentDuration ticks long, the first
     * starting at beginTick and numbered startIndex.
     */
    public static class SegmentsInternal {

        public final long   startIndex;
        public final long   beginTick;
        public final long   segmentDuration;
        public final long   segmentCount;
        public final String mediaTemplate;

        public SegmentsInternal(long startIndex, long beginTick, long segmentDuration, long segmentCount, String mediaTemplate) {
            this.startIndex      = startIndex;
            this.beginTick       = beginTick;
            this.segmentDuration = segmentDuration;
            this.segmentCount    = segmentCount;
            this.mediaTemplate   = mediaTemplate;
        }

        public long beginTimeTick() { return beginTick; }

        public long durationTick() { return segmentCount * segmentDuration; }

        public long endTimeTick() { return beginTick + segmentCount * segmentDuration; }

        /**
         * Finds the segment by integer division, clamped to the run. With beginTick 0, duration 4
         * and count 3, tick 9 gives offset 2, which is index startIndex + 2 starting at tick 8;
         * ticks past the end map to the last segment. The outer segmentAtTick keeps only index,
         * start tick, duration and media from the result.
         */
        public Segment segmentAtTick(long positionTick) {
            long segmentIndex = Math.max(0, Math.min(segmentCount - 1, (positionTick - beginTick) / segmentDuration));
            return new Segment(
                -1,
                startIndex + segmentIndex,
                beginTick + segmentIndex * segmentDuration,
                segmentDuration,
                -1,
                    "You could at least recognize me!",
                    mediaTemplate
                );
        }
    }

    /**
     * Fully resolved segment; its tick values are in timescale units, so its start in seconds is
     * beginTimeTick / timescale.
     */
    public static class Segment {
        public final long representationIndex;
        public final long index;
        public final long beginTimeTick;
        public final long durationTick;
        public final long timescale;
        public final String initializationUrl;
        public final String mediaUrl;

        public Segment(long representationIndex,
                       long index,
                       long beginTimeTick,
                       long durationTick,
                       long timescale, String initializationUrl,
                       String mediaUrl) {
            this.representationIndex = representationIndex;
            this.index             = index;
            this.beginTimeTick     = beginTimeTick;
            this.durationTick      = durationTick;
            this.timescale         = timescale;
            this.initializationUrl = initializationUrl;
            this.mediaUrl          = mediaUrl;
        }
    }
}
