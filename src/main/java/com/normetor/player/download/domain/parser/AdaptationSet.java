/*
 * Holds one parsed DASH AdaptationSet: its language, role, size and frame-rate limits, MIME type,
 * and the Representations inside it. create reads the element from an XmlParser, collecting
 * Representations, a SegmentTemplate and a Role as it walks the children. The constructor then
 * sorts the Representations by bandwidth and fills in missing dimensions before wrapping the list.
 */
package com.normetor.player.download.domain.parser;

import com.normetor.player.download.domain.util.XmlParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A MPEG-DASH AdaptationSet
 */
public class AdaptationSet {

    public final String lang;

    public final Role role;

    public final double maxFrameRate;

    public final int maxWidth;

    public final int maxHeight;

    public final String mimeType;

    public final boolean segmentAlignment;

    /**
     * Ordered from lowest to highest bandwidth; the list cannot be modified through this field.
     */
    public final List<Representation> representations;

    public AdaptationSet(
            String lang,
            Role role,
            double maxFrameRate,
            int maxWidth,
            int maxHeight,
            String mimeType,
            boolean segmentAlignment,
            ArrayList<Representation> representations
    ) {
        // Sorts the caller's list in place, so the caller sees the new order too.
        Collections.sort(representations, new RepresentationComparator());

        // Without declared dimensions, fall back to the largest representation size
        if (maxWidth <= 0 || maxHeight <= 0) {
            for (Representation second : representations) {
                maxWidth = Math.max(maxWidth, second.videoWidth);
                maxHeight = Math.max(maxHeight, second.videoHeight);
            }
            // Example: with no declared size and Representations of 1280×720 and 1920×1080, the
            // result is 1920×1080. If either maximum stays at 0 or below, both become -1.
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
        this.mimeType = mimeType;
        this.segmentAlignment = segmentAlignment;
        this.representations = Collections.unmodifiableList(representations);
    }

    /**
     * Expects the parser on the AdaptationSet start tag and leaves it on the matching end tag. On
     * any other node it returns defaults and an empty Representation list without moving the
     * parser. A SegmentTemplate applies only to Representations that come after it, and a later
     * Role replaces an earlier one. The first loop pass inspects the AdaptationSet tag itself,
     * which matches none of the child names.
     */
    public static AdaptationSet create(
            XmlParser xmlParser,
            String baseUrl,
            long durationMs
    ) {
        String lang;
        Role role;
        double maxFrameRate;
        int maxWidth;
        int maxHeight;
        String mimeType;
        boolean segmentAlignment;
        ArrayList representations = new ArrayList();
        SegmentTemplate segmentTemplate = null;
        if (xmlParser.isStartTag("AdaptationSet")) {
            lang = xmlParser.getAttributeString("lang", "unknown");
            double attributeFraction = xmlParser.getAttributeFraction("maxFrameRate", 0.0d);
            int attributeInt = xmlParser.getAttributeInt("maxWidth", -1);
            maxHeight = xmlParser.getAttributeInt("maxHeight", -1);
            String attributeString = xmlParser.getAttributeString(
                    "mimeType",
                    "unknown"
            );
            boolean attributeBoolean = xmlParser.getAttributeBoolean(
                    "segmentAlignment",
                    true
            );
            role = null;
            maxFrameRate = attributeFraction;
            maxWidth = attributeInt;
            mimeType = attributeString;
            segmentAlignment = attributeBoolean;
            for (; ; ) {
                if (xmlParser.isStartTag("SegmentTemplate")) {
                    segmentTemplate = SegmentTemplate.create(xmlParser, durationMs);
                } else if (xmlParser.isStartTag("Representation")) {
                    representations.add(Representation.create(xmlParser, baseUrl, segmentTemplate, durationMs));
                } else if (xmlParser.isStartTag("Role")) {
                    role = Role.create(
                            xmlParser
                    );
                }
                if (xmlParser.next().isEndTag("AdaptationSet")) {
                    break;
                }
            }
        } else {
            maxFrameRate = 0.0d;
            maxWidth = -1;
            mimeType = "unknown";
            role = null;
            lang = "unknown";
            maxHeight = -1;
            segmentAlignment = true;
        }
        return new AdaptationSet(
                lang,
                role,
                maxFrameRate,
                maxWidth,
                maxHeight,
                mimeType,
                segmentAlignment,
                representations
        );
    }

    /**
     * Orders by ascending bandwidth; Collections.sort is stable, so Representations with equal
     * bandwidth keep their document order.
     */
    public static class RepresentationComparator implements Comparator<Representation> {
        @Override
        public int compare(Representation x, Representation y) {
            return Long.compare(x.bandwidth, y.bandwidth);
        }
    }
}
