/*
 * Parses one DASH AdaptationSet element and its SegmentTemplate, Representation and Role children
 * into an immutable value. create reads attributes from the start tag, then walks the children
 * until the matching end tag, handing the reader to each child factory, which leaves it on that
 * child's end tag. The constructor then sorts the representations by bandwidth and fills in
 * missing maximum dimensions.
 */
package com.normetor.ottfs.offline.dash;

import com.normetor.ottfs.download.util.XmlReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdaptationSet {
    public final String lang;
    public final Role role;
    public final double maxFrameRate;
    public final int maxWidth;
    public final int maxHeight;
    public final boolean segmentAlignment;
    public final List<Representation> representations;

    private AdaptationSet(String lang, Role role, double maxFrameRate, int maxWidth, int maxHeight,
                          boolean segmentAlignment, List<Representation> representations) {
        // Sort the representations in order of increasing bandwidth.
        Collections.sort(representations, new RepresentationComparator());
        // When either maximum is missing, both are taken from the largest representation width and
        // height; for example, 640x360 and 1280x720 give 1280x720. If either is still not
        // positive, both become -1.
        if (maxWidth <= 0 || maxHeight <= 0) {
            for (Representation representation : representations) {
                maxWidth = Math.max(maxWidth, representation.videoWidth);
                maxHeight = Math.max(maxHeight, representation.videoHeight);
            }
            if (maxWidth <= 0 || maxHeight <= 0) {
                maxWidth = -1;
                maxHeight = -1;
            }
        }
        this.lang = lang;
        this.role = role;
        this.maxFrameRate = maxFrameRate;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.segmentAlignment = segmentAlignment;
        // The list passed in is sorted in place and then wrapped, not copied.
        this.representations = Collections.unmodifiableList(representations);
    }

    /**
     * Returns a set with default values if the reader is not on an AdaptationSet start tag.
     * durationMs is the period duration and is passed on to segment templates.
     */
    public static AdaptationSet create(XmlReader reader, String rootUrl, long durationMs) {
        SegmentTemplate segmentTemplate = null;
        List<Representation> representations = new ArrayList<>();
        String lang = "unknown";
        Role role = null;
        double maxFrameRate = 0;
        int maxWidth = -1;
        int maxHeight = -1;
        boolean segmentAlignment = true;

        if (reader.isStartTag("AdaptationSet")) {
            lang = reader.getStringAttribute("lang", "unknown");
            maxFrameRate = reader.getDoubleAttribute("maxFrameRate", 0);
            maxWidth = reader.getIntAttribute("maxWidth", -1);
            maxHeight = reader.getIntAttribute("maxHeight", -1);
            segmentAlignment = reader.getBooleanAttribute("segmentAlignment", true);
            do {
                if (reader.isStartTag("SegmentTemplate")) {
                    // Only Representations that come after this element receive the template;
                    // those read earlier keep the one they already had, so element order matters.
                    segmentTemplate = SegmentTemplate.create(reader, durationMs);
                } else if (reader.isStartTag("Representation")) {
                    representations.add(Representation.create(reader, rootUrl, segmentTemplate, durationMs));
                } else if (reader.isStartTag("Role")) {
                    role = Role.create(reader);
                }
                reader.next();
            } while (!reader.isEndTag("AdaptationSet"));
        }
        return new AdaptationSet(lang, role, maxFrameRate, maxWidth, maxHeight, segmentAlignment, representations);
    }

    private class RepresentationComparator implements Comparator<Representation> {
        @Override
        public int compare(Representation o1, Representation o2) {
            long v1 = o1.bandwidth;
            long v2 = o2.bandwidth;
            // Compares rather than subtracting, because the difference of two longs need not fit
            // in an int.
            return (v1 == v2) ? 0 : ((v1 > v2) ? 1 : -1);
        }
    }


}
