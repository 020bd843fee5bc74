/*
 * Reads the attributes of a SegmentTemplate start tag, derives how many fixed-duration segments
 * cover a total duration, and builds initialization and numbered media URLs for a representation.
 */
package com.normetor.ottfs.offline.dash;

import com.normetor.ottfs.download.util.XmlReader;

public class SegmentTemplate {
    public final long durationTick;
    public final long timescale;
    public final String initializationTemplate;
    public final String mediaTemplate;
    public final long startNumber;

    /** The number of segments described by this template, rounded up. */
    public final long segmentsSize;


    private SegmentTemplate(
            long durationTick,
            long timescale,
            String initializationTemplate,
            String mediaTemplate,
            long startNumber,
            long totalDurationMs) {
        this.durationTick = durationTick;
        this.timescale = timescale;
        this.initializationTemplate = initializationTemplate;
        this.mediaTemplate = mediaTemplate;
        this.startNumber = startNumber;
        // Ceiling of totalDurationMs * timescale / (durationTick * 1000) in integer math, e.g.
        // 10,000 ms with timescale 90000 and duration 180000 gives 5 segments, and 10,500 ms gives
        // 6.
        this.segmentsSize = (totalDurationMs * timescale + durationTick * 1000 - 1) / (durationTick * 1000);
    }

    /**
     * Off a SegmentTemplate tag, the numbers stay -1 and both templates stay null.
     */
    public static SegmentTemplate create(XmlReader xml, long totalDurationMs)
    {
        long duration = -1;
        long timescale = -1;
        long startNumber = -1;
        String initialization = null;
        String media = null;

        if (xml.isStartTag("SegmentTemplate"))
        {
            duration = xml.getLongAttribute("duration", 0);
            timescale = xml.getLongAttribute("timescale", 1);
            startNumber = xml.getLongAttribute("startNumber", 1);
            media = xml.getStringAttribute("media", "");
            initialization = xml.getStringAttribute("initialization", "");
        }

        return new SegmentTemplate(duration, timescale, initialization, media, startNumber, totalDurationMs);
    }

    public long durationMs() { return durationTick * 1000 / timescale; }

    public String initialization(String representationId)
    {
        return initializationTemplate.replace("$RepresentationID$", representationId);
    }

    public String media(String representationId, long sequenceNumber)
    {
        // Returns null past the last segment, e.g. with 5 segments and startNumber 1, sequence 4
        // gives $Number$ 5 and sequence 5 gives null.
        if (segmentsSize > sequenceNumber)
        {
            return mediaTemplate.replace("$RepresentationID$", representationId)
                    .replace("$Number$", String.valueOf(startNumber + sequenceNumber));
        }

        return null;
    }
}
