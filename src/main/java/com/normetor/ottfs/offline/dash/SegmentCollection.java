/*
 * Parses a DASH SegmentTemplate or SegmentList element from an XmlReader into runs of equal-length
 * segments, and maps a media tick time to one concrete segment with its URL filled in. create
 * dispatches on the reader's current start tag: a self-closed SegmentTemplate is expanded from its
 * fixed duration and the caller's total duration, a SegmentTemplate with children is read as a
 * SegmentTimeline, and a SegmentList becomes one run per SegmentURL. Each run holds a first index,
 * a start tick, a per-segment duration and a count. A lookup walks the runs in order, picks the
 * segment inside the matching run, then resolveSegment substitutes $RepresentationID$, $Number$
 * and $Time$ according to the collection type.
 */
package com.normetor.ottfs.offline.dash;

import com.normetor.ottfs.download.util.XmlReader;

import java.util.ArrayList;

public class SegmentCollection {
    private final int type; // 0: template, 1: timeline, 2: list
    private final long timescale;
    private final long startNumber;
    private final String initialization;
    /**
     * Never null: a null list passed to the constructor is replaced by a single run.
     */
    private final ArrayList<SegmentsInternal> segments;

    private SegmentCollection(
            int type, long timescale, long startNumber,
            String initialization,
            ArrayList<SegmentsInternal> segments)
    {
        // A null run list becomes one run of zero duration and zero count, so segmentAtTick's
        // get(0) has an entry; that run ends at tick 0, so every lookup on it returns null.
        ArrayList<SegmentsInternal> safe = null;
        if (segments == null)
        {
            safe = new ArrayList<>();
            safe.add(new SegmentsInternal(0, 0, 0, 0, ""));
        }
        else {
            safe = segments;
        }

        this.type = type;
        this.timescale = timescale;
        this.startNumber = startNumber;
        this.initialization = initialization;
        this.segments = safe;
    }

    /**
     * Expects the reader on a start tag and returns null when that tag is neither SegmentTemplate
     * nor SegmentList.
     */
    public static SegmentCollection create(XmlReader xml, long durationMs)
    {
        SegmentCollection collection = null;

        if (xml.isStartTag("SegmentTemplate"))
        {
            // A self-closed template carries only a fixed duration; one with children is read as
            // holding a SegmentTimeline.
            if (xml.isEmptyElement())
            {
                collection = createWithSegmentTemplate(xml, durationMs);
            }
            else
            {
                collection = createWithSegmentTimeline(xml);
            }
        }
        else if (xml.isStartTag("SegmentList"))
        {
            collection = createWithSegmentList(xml);
        }

        return collection;
    }

    // Template and TimeLine
    public static SegmentCollection createWithSegmentTemplate(XmlReader xml, long durationMs)
    {
        long duration = xml.getLongAttribute("duration", 0);
        long timescale = xml.getLongAttribute("timescale", 1);
        long startNumber = xml.getLongAttribute("startNumber", 1);
        String initialization = xml.getStringAttribute("initialization", "");
        String media = xml.getStringAttribute("media", "");

        // Converts the total from milliseconds to ticks, e.g. 10,000 ms at timescale 90000 gives
        // 900,000 ticks.
        long totalDuration = durationMs * timescale / 1000;

        // Divide, round to upper
        long totalSegments = (totalDuration + duration - 1) / duration;

        ArrayList<SegmentsInternal> segments = new ArrayList<>();
        segments.add(new SegmentsInternal(0, 0, duration, totalSegments - 1, media));
        // The last segment gets whatever time remains, e.g. a total of 100 ticks and duration 30
        // give 4 segments: a run of three of 30 ticks from tick 0, then one of 10 ticks starting
        // at tick 90.
        segments.add(new SegmentsInternal(totalSegments - 1, duration * (totalSegments - 1), totalDuration - duration * (totalSegments - 1), 1, media));

        return new SegmentCollection(0, timescale, startNumber, initialization, segments);
    }

    public static SegmentCollection createWithSegmentTimeline(XmlReader xml)
    {
        long timescale = xml.getLongAttribute("timescale", 1);
        long startNumber = xml.getLongAttribute("startNumber", 1);
        String initialization = xml.getStringAttribute("initialization", "");
        String media = xml.getStringAttribute("media", "");

        ArrayList<SegmentsInternal> segments = new ArrayList<>();
        long nextTimeRecord = 0;
        long lastSegmentDuration = 0;
        long index = 0;
        // Consumes tags until the SegmentTemplate end tag and leaves the reader on it.
        while (!xml.isEndTag("SegmentTemplate")) {
            if (xml.isStartTag("SegmentTimeline")) {
                while (true) {
                    if (xml.isStartTag("S")) {
                        // A missing t continues from the previous S entry, e.g. t=0 d=10 followed
                        // by an S without t starts that entry at tick 10.
                        long timeRecord = xml.getLongAttribute("t", nextTimeRecord);
                        // A missing d reuses the previous entry's duration.
                        lastSegmentDuration = xml.getLongAttribute("d", lastSegmentDuration);
                        // r counts repeats, so r=2 yields a run of three segments.
                        long recordTimes = xml.getLongAttribute("r", 0) + 1;
                        segments.add(new SegmentsInternal(index, timeRecord, lastSegmentDuration, recordTimes, media));
                        nextTimeRecord = timeRecord + lastSegmentDuration;
                        // index counts segments, so a repeated entry advances it by its whole
                        // count.
                        index += recordTimes;
                    }

                    // Advancing before the end-tag check skips the SegmentTimeline start tag
                    // before the first S is examined.
                    xml.next();

                    if (xml.isEndTag("SegmentTimeline")) {
                        break;
                    }
                }
            }
            xml.next();
        }

        return new SegmentCollection(1, timescale, startNumber, initialization, segments);
    }

    // SegmentList
    public static SegmentCollection createWithSegmentList(XmlReader xml)
    {
        // -1 marks a missing duration; every SegmentURL is then given duration -1.
        long timescale = xml.getLongAttribute("timescale", 1);
        long duration = xml.getLongAttribute("duration", -1);
        String initialization = null;
        ArrayList<SegmentsInternal> sgmList = new ArrayList<>();
        long index = 0;
        long beginTimeTick = 0;

        while (true)
        {
            // Initialization may appear anywhere before the end tag; a list without it keeps a
            // null initialization.
            if      (xml.isStartTag("Initialization")) initialization = xml.getAttribute("sourceURL");
            else if (xml.isStartTag("SegmentURL"))
            {
                // Each SegmentURL becomes a one-segment run, e.g. duration 4 places the runs at
                // ticks 0, 4, 8 and so on.
                sgmList.add(new SegmentsInternal(index, beginTimeTick, duration, 1, xml.getAttribute("media")));

                // Add time accumulation: we need begintime information
                beginTimeTick += duration;
                index += 1;
            }

            xml.next();

            if (xml.isEndTag("SegmentList")) break;
        }

        // startNumber -1 plays no part here, because resolveSegment leaves list media URLs
        // unchanged for type 2.
        return new SegmentCollection(2, timescale, -1, initialization, sgmList);
    }

    /**
     * Index, start tick and duration come from sgmT, while the representation index, timescale and
     * initialization URL come from the caller and this collection.
     */
    protected Segment resolveSegment(long indexOfList, String representationId, Segment sgmT)
    {
        String init = initialization == null ? null : initialization.replace("$RepresentationID$", representationId);
        String media = sgmT.mediaUrl;
        // Templates number from startNumber, e.g. startNumber 1 and segment index 0 give $Number$
        // 1; timelines also substitute the start tick into $Time$.
        if      (type == 0) media = media.replace("$RepresentationID$", representationId).replace("$Number$", String.valueOf(startNumber + sgmT.index));
        else if (type == 1) media = media.replace("$RepresentationID$", representationId).replace("$Time$", String.valueOf(sgmT.beginTimeTick)).replace("$Number$", String.valueOf(startNumber + sgmT.index));

        return new Segment(indexOfList, sgmT.index, sgmT.beginTimeTick, sgmT.durationTick, timescale, init, media);
    }

    /**
     * Takes the first run whose end lies past tickTime; a tick before the first run's start, or at
     * or past the last run's end, yields null.
     */
    public Segment segmentAtTick(long tickTime, long indexOfList, String representationId)
    {
        SegmentsInternal first = segments.get(0);
        for (SegmentsInternal s : segments)
        {
            if (tickTime < s.endTimeTick())
            {
                if (tickTime >= first.beginTimeTick())
                {
                    return resolveSegment(indexOfList, representationId, s.segmentAtTick(tickTime));
                }

                break;
            }
        }

        return null;
    }

    private static class SegmentsInternal {
        private final long firstIndex;
        private final long beginTimeTick;
        private final long segmentDuration;
        private final long segmentCount;
        private final String mediaTemplate;

        public SegmentsInternal(long firstIndex, long beginTimeTick, long segmentDuration, long segmentCount, String mediaTemplate)
        {
            this.firstIndex = firstIndex;
            this.beginTimeTick = beginTimeTick;
            this.segmentDuration = segmentDuration;
            this.segmentCount = segmentCount;
            this.mediaTemplate = mediaTemplate;
        }

        public long beginTimeTick() {
            return beginTimeTick;
        }

        /**
         * Length of the whole run, the per-segment duration times the count.
         */
        public long durationTick() {
            return segmentCount * segmentDuration;
        }

        public long endTimeTick() { return beginTimeTick + segmentCount * segmentDuration; }

        public Segment segmentAtTick(long tickTime)
        {
            // Position inside the run, clamped to [0, count-1], e.g. begin 90, duration 30, count
            // 3 and tick 150 give index 2 and start tick 150.
            long segmentIndex = (tickTime - beginTimeTick) / segmentDuration;
            segmentIndex = Math.max(0, Math.min(segmentCount - 1, segmentIndex));

            // The representation index and timescale are -1 here; resolveSegment supplies the real
            // ones.
            return new Segment(-1, firstIndex + segmentIndex,
                beginTimeTick + segmentIndex * segmentDuration, segmentDuration, -1,
                "You could at least recognize me!",
                mediaTemplate);
        }
    }

    /**
     * Immutable result of a lookup, with its times in ticks of timescale.
     */
    public static class Segment {

        public final long representationIndex;
        public final long index;
        public final long beginTimeTick;
        public final long durationTick;
        public final long timescale;
        public final String initializationUrl;
        public final String mediaUrl;

        Segment(
                long representationIndex,
                long index,
                long beginTimeTick,
                long durationTick,
                long timescale,
                String initializationUrl,
                String mediaUrl
        ) {
            this.representationIndex = representationIndex;
            this.index = index;
            this.beginTimeTick = beginTimeTick;
            this.durationTick = durationTick;
            this.timescale = timescale;
            this.initializationUrl = initializationUrl;
            this.mediaUrl = mediaUrl;
        }
    }
}
