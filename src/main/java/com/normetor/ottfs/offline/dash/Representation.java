/*
 * Holds one DASH Representation: its attributes, its content protections, and a segment template
 * or segment list. It builds segment URLs and index/time conversions from whichever of the two is
 * present. create reads attributes from the start tag, then hands the reader to the
 * ContentProtection, SegmentList and SegmentTemplate factories for child elements until the
 * Representation end tag. The URL methods prefix the relative path with the manifest root URL or a
 * root the caller supplies, and every method that reads a segment source checks the template
 * before the list.
 */
package com.normetor.ottfs.offline.dash;

import com.normetor.ottfs.download.util.XmlReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Representation {

    public final String id;
    public final long bandwidth;
    public final double frameRate;
    public final String codecs;
    public final String mimeType;
    public final int videoWidth;
    public final int videoHeight;
    public final String rootUrl;
    /**
     * Text of the BaseURL child, or empty if there is none; initialization and media build URLs
     * from rootUrl and do not read it.
     */
    public final String baseUrl;
    public final List<ContentProtection> contentProtections;

    private final SegmentTemplate segmentTemplate;
    private final SegmentList segmentList;

    private Representation(String rootUrl, String id, long bandwidth, double frameRate,
                           String codecs, String mimeType, int videoWidth, int videoHeight,
                           String baseUrl, List<ContentProtection> contentProtections, SegmentTemplate segmentTemplate,
                           SegmentList segmentList) {
        this.rootUrl = rootUrl;
        this.baseUrl = baseUrl;
        this.id = id;
        this.bandwidth = bandwidth;
        this.frameRate = frameRate;
        this.codecs = codecs;
        this.mimeType = mimeType;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.contentProtections = Collections.unmodifiableList(contentProtections);
        this.segmentTemplate = segmentTemplate;
        this.segmentList = segmentList;
    }

    /**
     * Handles numerator/denominator fractions the same way as XmlReader.getDoubleAttribute; for
     * example, "25" gives 25.0. Returns 0 when the attribute is absent.
     */
    private static double parseFrameRate(XmlReader reader) {
        double frameRate = 0;
        String value = reader.getAttribute("frameRate");
        if (value != null) {
            int position = value.indexOf("/");
            if (position >= 0) {
                String numerator = value.substring(0, position);
                String denominator = value.substring(position + 1);
                return Double.valueOf(numerator) / Double.valueOf(denominator);
            } else {
                return Double.parseDouble(value);
            }
        }
        return frameRate;
    }

    /**
     * segmentTemplate is the one inherited from the enclosing AdaptationSet and may be null. A
     * SegmentTemplate child replaces it for this representation only. If the reader is not on a
     * Representation start tag, defaults are returned, with bandwidth 0 and frame rate -1.
     */
    public static Representation create(XmlReader reader, String rootUrl, SegmentTemplate segmentTemplate, long durationMs) {
        long bandwidth = 0;
        double frameRate = -1.0;
        int videoWidth = -1;
        int videoHeight = -1;
        String codecs = "unknown";
        String mimeType = "unknown";
        List<ContentProtection> contentProtections = new ArrayList<>();
        SegmentList segmentList = null;
        String baseUrl = "";
        String id = "unknown";
        if (reader.isStartTag("Representation")) {
            // Bandwidth is -1 when the attribute is missing, so such representations sort first in
            // AdaptationSet.
            bandwidth = reader.getLongAttribute("bandwidth", -1);
            videoWidth = reader.getIntAttribute("width", -1);
            videoHeight = reader.getIntAttribute("height", -1);
            codecs = reader.getStringAttribute("codecs", "unknown");
            mimeType = reader.getStringAttribute("mimeType", "unknown");
            id = reader.getStringAttribute("id", "unknown");
            frameRate = parseFrameRate(reader);

            do {
                if (reader.isStartTag("ContentProtection")) {
                    contentProtections.add(ContentProtection.create(reader));
                } else if (reader.isStartTag("SegmentList")) {
                    segmentList = SegmentList.create(reader);
                } else if (reader.isStartTag("SegmentTemplate")) {
                    segmentTemplate = SegmentTemplate.create(reader, durationMs);
                } else if (reader.isStartTag("BaseURL")) {
                    // Steps onto the element's text, and the next call at the end of the loop
                    // moves past it.
                    if (reader.next().isText()) {
                        baseUrl = reader.getText();
                    }
                }
                reader.next();
            } while (!reader.isEndTag("Representation"));
        }
        return new Representation(rootUrl, id, bandwidth, frameRate, codecs, mimeType,
                videoWidth, videoHeight, baseUrl,
                contentProtections, segmentTemplate, segmentList);
    }


    /**
     * Uses the root URL captured from the manifest when this representation was created.
     */
    public String initialization() {
        return this.initialization(rootUrl);
    }

    public String initialization(String rootUrl) {
        String relativePath;
        if (segmentTemplate != null) {
            relativePath = segmentTemplate.initialization(id);
        } else if (segmentList != null) {
            relativePath = segmentList.initialization();
        } else {
            // With neither a template nor a list, a fixed placeholder name is returned without the
            // root prefix.
            return "not_implemented.mp4";
        }
        return rootUrl + relativePath;
    }

    public String media(long mediaIndex) {
        return this.media(mediaIndex, rootUrl);
    }

    /**
     * Unlike initialization, this returns null rather than a placeholder when there is neither a
     * template nor a list.
     */
    public String media(long mediaIndex, String rootUrl) {
        String relativePath = null;
        if (segmentTemplate != null) {
            relativePath = segmentTemplate.media(id, mediaIndex);
        } else if (segmentList != null) {
            relativePath = segmentList.media(mediaIndex);
        }
        if (relativePath != null) {
            return rootUrl + relativePath;
        }
        return null;
    }

    /**
     * Returns -1 when there is no segment source.
     */
    public long segmentDurationMs() {
        long duration = -1;
        if (segmentTemplate != null) {
            duration = segmentTemplate.durationMs();
        } else if (segmentList != null) {
            duration = segmentList.durationMs();
        }
        return duration;
    }

    /**
     * Integer division rounds the index down; for example, 9500 ms with 4000 ms segments gives
     * index 2. Returns 0 when there is no template or list.
     */
    public long mediaIndexAtPositionMs(long positionMs) {
        long duration = 0;
        if (segmentTemplate != null) {
            duration = segmentTemplate.durationMs();
        } else if (segmentList != null) {
            duration = segmentList.durationMs();
        } else {
            return 0;
        }
        return positionMs / duration;
    }

    /**
     * The inverse of mediaIndexAtPositionMs, giving the segment start; for example, index 2 with
     * 4000 ms segments gives 8000 ms. Returns 0 when there is no template or list.
     */
    public long positionMsAtMediaIndex(long mediaIndex) {
        long duration = 0;
        if (segmentTemplate != null) {
            duration = segmentTemplate.durationMs();
        } else if (segmentList != null) {
            duration = segmentList.durationMs();
        }
        return mediaIndex * duration;
    }

    /**
     * Returns the first Widevine entry in manifest order, or null if there is none.
     */
    public ContentProtection widevineProtection() {
        for (ContentProtection c : this.contentProtections) {
            if (c.isWidevine())
                return c;
        }
        return null;
    }

    public ContentProtection playreadyProtection() {
        for (ContentProtection c : this.contentProtections) {
            if (c.isPlayReady())
                return c;
        }
        return null;
    }
}
