/*
 * Reads a SegmentList element into its timescale, its per-segment duration, its initialization URL
 * and the ordered media URLs of its SegmentURL children, and serves these by index.
 */
package com.normetor.ottfs.offline.dash;

import com.normetor.ottfs.download.util.XmlReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SegmentList {
    public final long timescale;
    public final long durationTick;
    public final String initialUrl;
    public final List<String> segmentUrls;

    private SegmentList(long timescale, long durationTick, String initialUrl, List<String> segmentUrls)
    {
        this.timescale = timescale;
        this.durationTick = durationTick;
        this.initialUrl = initialUrl;
        this.segmentUrls = Collections.unmodifiableList(segmentUrls);
    }

    /**
     * Off a SegmentList start tag, returns timescale and duration -1 with no URLs; otherwise
     * consumes input up to the end tag.
     */
    public static SegmentList create(XmlReader xml)
    {
        long timescale = -1;
        long duration = -1;
        String initialUrl = null;
        List<String> urls = new ArrayList<>();

        if (xml.isStartTag("SegmentList"))
        {
            timescale = xml.getLongAttribute("timescale", 1);
            duration = xml.getLongAttribute("duration", -1);

            while (true)
            {
                if      (xml.isStartTag("Initialization")) initialUrl = xml.getAttribute("sourceURL");
                else if (xml.isStartTag("SegmentURL"))     urls.add(xml.getAttribute("media"));

                xml.next();

                if (xml.isEndTag("SegmentList")) break;
            }
        }

        return new SegmentList(timescale, duration, initialUrl, urls);
    }

    /**
     * E.g. duration 180000 at timescale 90000 gives 2000 ms.
     */
    public long durationMs() { return durationTick * 1000 / timescale; }

    public String initialization() { return initialUrl; }

    public String media(long index)
    {
        // The index is cast to int and must lie within segmentUrls, or get throws.
        return segmentUrls.get((int)index);
    }
}
