/*
 * Builds one Representation of a DASH manifest from the current position of an XmlParser and
 * answers segment questions about it. create reads the element's attributes, then walks its
 * children until the closing Representation tag, gathering ContentProtection entries, a
 * SegmentList, a BaseURL text and an optional SegmentTemplate that replaces the one passed in. The
 * resulting object is immutable. Its URL, index and timing methods use the SegmentTemplate when
 * present and otherwise the SegmentList, prefixing relative names with a root path.
 */
package com.normetor.player.download.domain.parser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normetor.player.download.domain.util.XmlParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Representation {

    /**
     * Read-only view over the entries gathered in create, in document order; the DRM lookups below
     * return the first match from it.
     */
    public final List<ContentProtection> contentProtections;
    public final String                  id;
    /**
     * Bits per second from the bandwidth attribute; -1 when the attribute is absent, and 0 when
     * create was not positioned on a Representation tag.
     */
    public final long                    bandwidth;
    /**
     * Frames per second; a ratio such as 30000/1001 is divided out, a missing attribute gives 0.0,
     * and -1 means no Representation tag was read.
     */
    public final double                  frameRate;
    public final String                  codecs;
    public final String                  mimeType;
    public final int                     videoWidth;
    public final int                     videoHeight;
    public final String                  baseUrl;
    /**
     * Prefix joined directly onto relative segment names by the one-argument media and
     * initialization methods; no separator is inserted between them.
     */
    public final String                  rootUrl;
    public final SegmentTemplate         segmentTemplate;
    public final SegmentList             segmentList;

    /**
     * Precondition: the parser sits on the Representation start tag; otherwise nothing is consumed
     * and an object with the defaults below is returned. A SegmentTemplate child replaces the
     * segmentTemplate argument, which is otherwise kept as given; durationMs is only passed on to
     * SegmentTemplate.create.
     */
    public static Representation create(@NonNull XmlParser            parser,
                                        @NonNull String               rootUrl,
                                        @Nullable SegmentTemplate     segmentTemplate,
                                        long                          durationMs) {
        ArrayList<ContentProtection> protections = new ArrayList<>();
        SegmentList             segmentList = null;

        long bandwidth = 0;
        int  width     = -1;
        int  height    = -1;

        double frameRate = -1f;

        String codecs   = "unknown";
        String mimeType = "unknown";
        String id       = "unknown";
        String baseUrl  = "";

        if (parser.isStartTag("Representation")) {
            bandwidth = parser.getAttributeLong("bandwidth", -1L);
            width     = parser.getAttributeInt(   "width"  , -1);
            height    = parser.getAttributeInt(   "height" , -1);

            codecs   = parser.getAttributeString("codecs"  , "unknown");
            mimeType = parser.getAttributeString("mimeType", "unknown");
            id       = parser.getAttributeString("id"      , "unknown");

            String rate = parser.getAttributeString("frameRate");
            if (rate != null) {
                // A slash marks a ratio, so "30000/1001" gives about 29.97, while a plain value
                // such as "25" is parsed directly; a malformed number throws NumberFormatException
                // out of create.
                int numeratorSeparatorPosition = rate.indexOf("/");
                if (numeratorSeparatorPosition >= 0) {
                    double left  = Double.valueOf(rate.substring(0, numeratorSeparatorPosition));
                    double right = Double.valueOf(rate.substring(numeratorSeparatorPosition + 1));
                    frameRate = left / right;
                } else {
                    frameRate = Double.parseDouble(rate);
                }
            } else {
                frameRate = 0.0;
            }

            // The first pass sees the Representation start tag itself, which matches no branch;
            // each pass then advances one event, so nested children are visited in order until the
            // closing tag.
            do {
                if (parser.isStartTag("ContentProtection")) {
                    protections.add(ContentProtection.create(parser));
                } else if (parser.isStartTag("SegmentList")) {
                    segmentList = SegmentList.create(parser);
                } else if (parser.isStartTag("BaseURL") && parser.next().isText()) {
                    baseUrl = parser.getText();
                } else if (parser.isStartTag("SegmentTemplate")) {
                    segmentTemplate = SegmentTemplate.create(parser, durationMs);
                }
                parser.next();
            } while(!parser.isEndTag("Representation"));
        }

        return new Representation(rootUrl,
                                  id,
                                  bandwidth,
                                  frameRate,
                                  codecs,
                                  mimeType,
                                  width,
                                  height,
                                  baseUrl,
                                  protections,
                                  segmentTemplate,
                                  segmentList);
    }

    public Representation(@NonNull String               rootUrl,
                          @NonNull String               id,
                          long                          bandwidth,
                          double                        framerate,
                          @NonNull String               codecs,
                          @NonNull String               mimeType,
                          int                           videoWidth,
                          int                           videoHeight,
                          @NonNull String               baseUrl,
                          @NonNull ArrayList<ContentProtection> protections,
                          @Nullable SegmentTemplate     segmentTemplate,
                          @Nullable SegmentList         segmentList) {

        this.rootUrl      = rootUrl;
        this.baseUrl      = baseUrl;
        this.id           = id;
        this.bandwidth    = bandwidth;
        this.frameRate    = framerate;
        this.codecs       = codecs;
        this.mimeType     = mimeType;
        this.videoWidth   = videoWidth;
        this.videoHeight  = videoHeight;
        // Wraps the given list as a read-only view rather than a copy, so the caller must not
        // change the list afterwards.
        contentProtections = Collections.unmodifiableList(protections);
        this.segmentTemplate       = segmentTemplate;
        this.segmentList           = segmentList;
    }

    /**
     * A template's duration wins over a list's; -1 means neither form of segmentation exists.
     */
    public long segmentDurationMs() {
        if (segmentTemplate != null) {
            return segmentTemplate.durationMs();
        } else if (segmentList != null) {
            return segmentList.durationMs();
        }
        return -1L;
    }

    public String media(long segmentIndex) {
        return media(segmentIndex, rootUrl);
    }

    /**
     * Returns rootPath plus the relative name, or null when there is no segmentation or the
     * template reports the index past its segment count. With media
     * "v-$RepresentationID$-$Number$.m4s", id "720", startNumber 1 and index 0, the result is
     * rootPath + "v-720-1.m4s".
     */
    public String media(long segmentIndex, @NonNull String rootPath) {
        String segmentMedia = null;
        if (segmentTemplate != null) {
            segmentMedia = segmentTemplate.media(id, segmentIndex);
        } else if (segmentList != null) {
            segmentMedia = segmentList.media(segmentIndex);
        }
        return segmentMedia != null ? rootPath + segmentMedia : null;
    }

    public String initialization() {
        return initialization(rootUrl);
    }

    /**
     * Unlike media, this does not return null when there is no segmentation; it returns the fixed
     * name "not_implemented.mp4" without the root path.
     */
    public String initialization(@NonNull String rootPath) {
        String representationInit;
        if (segmentTemplate != null) {
            representationInit = segmentTemplate.initialization(id);
        } else if (segmentList != null) {
            representationInit = segmentList.initialization();
        } else {
            return "not_implemented.mp4";
        }
        return rootPath + representationInit;
    }

    /**
     * Integer division floors to a segment index: position 9500 ms with 4000 ms segments gives 2.
     * Returns 0 when there is no segmentation.
     */
    public long mediaIndexAtPositionMs(long position) {
        if (segmentTemplate != null) {
            return position / segmentTemplate.durationMs();
        } else if (segmentList != null) {
            return position / segmentList.durationMs();
        }
        return 0L;
    }

    /**
     * Inverse of mediaIndexAtPositionMs at segment boundaries: index 2 with 4000 ms segments gives
     * 8000 ms, the start of that segment.
     */
    public long positionMsAtMediaIndex(long mediaIndex) {
        if (segmentTemplate != null) {
            return segmentTemplate.durationMs() * mediaIndex;
        } else if (segmentList != null) {
            return segmentList.durationMs() * mediaIndex;
        }
        return 0L;
    }

    /**
     * First Widevine entry in document order, or null when there is none.
     */
    public ContentProtection widevineProtection() {
        for (ContentProtection protection : contentProtections) {
            if (protection.isWidevine()) {
                return protection;
            }
        }
        return null;
    }

    /**
     * Same search as widevineProtection, for PlayReady.
     */
    public ContentProtection playreadyProtection() {
        for (ContentProtection protection : contentProtections) {
            if (protection.isPlayReady()) {
                return protection;
            }
        }
        return null;
    }
}
