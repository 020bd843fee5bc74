package com.normetor.player.download.domain.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest parser that the player reads heights and protections with: each timeline's segments are counted. */
@RunWith(RobolectricTestRunner.class)
public class MediaPresentationDescriptionTest {
    private static final String TEMPLATE = "<SegmentTemplate timescale=\"1000\" media=\"$RepresentationID$/$Number$.m4s\">";

    @Test
    public void timelinesCountOpenRepeatsAndLongTimes() {
        MediaPresentationDescription mpd = MediaPresentationDescription.create("http://127.0.0.1/c/manifest.mpd",
                "<MPD><Period duration=\"PT6S\">"
                // on the set: an open repeat up to the next entry (2 segments), then up to the period's end (2)
                + "<AdaptationSet>" + TEMPLATE + "<SegmentTimeline><S t=\"0\" d=\"2000\" r=\"-1\"/>"
                + "<S t=\"4000\" d=\"1000\" r=\"-1\"/></SegmentTimeline></SegmentTemplate>"
                + "<Representation id=\"v\" bandwidth=\"1\"/></AdaptationSet>"
                // on the representation: start times past the int range (3 segments)
                + "<AdaptationSet><Representation id=\"a\" bandwidth=\"1\">" + TEMPLATE + "<SegmentTimeline>"
                + "<S t=\"5000000000\" d=\"2000\" r=\"2\"/></SegmentTimeline></SegmentTemplate></Representation>"
                + "</AdaptationSet></Period></MPD>");
        List<AdaptationSet> sets = mpd.periods.get(0).adaptationSets;
        assertLastSegment(sets.get(0).representations.get(0), "v/4.m4s", 3);
        assertLastSegment(sets.get(1).representations.get(0), "a/3.m4s", 2);
    }

    private static void assertLastSegment(Representation representation, String media, long index) {
        assertEquals("http://127.0.0.1/c/" + media, representation.media(index));
        assertNull(representation.media(index + 1));
    }
}
