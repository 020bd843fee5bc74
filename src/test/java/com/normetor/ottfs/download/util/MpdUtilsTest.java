/*
 * Checks that MpdUtils, on a manifest parsed by MediaPresentationDescription.create, expands a
 * SegmentTemplate into ordered init and media segment URLs, lists representation ids and content
 * protections, and handles a template without a timescale or one inside the Representation.
 */
package com.normetor.ottfs.download.util;

import static org.junit.Assert.assertEquals;

import com.normetor.ottfs.offline.dash.MediaPresentationDescription;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric, so the parsing gets Android classes on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MpdUtilsTest {
    /**
     * One 5-second period with one video representation "v1", whose template gives 2-second
     * segments numbered from 1.
     */
    private static final String MPD =
            "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\">"
            + "<ProgramInformation><Title>Clip</Title></ProgramInformation>"
            + "<Period duration=\"PT5S\"><AdaptationSet lang=\"en\">"
            + "<SegmentTemplate timescale=\"1000\" duration=\"2000\" startNumber=\"1\""
            + " initialization=\"$RepresentationID$/init.mp4\" media=\"$RepresentationID$/seg$Number$.m4s\"/>"
            + "<Representation id=\"v1\" mimeType=\"video/mp4\" bandwidth=\"500000\">"
            + "<ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"/>"
            + "</Representation></AdaptationSet></Period></MPD>";

    @Test
    public void parsedManifestGivesEverySegmentUrlAndItsProtection() {
        MediaPresentationDescription mpd = MediaPresentationDescription.create("http://127.0.0.1/c/manifest.mpd", MPD);

        assertEquals("Clip", mpd.title);
        // 5 s of 2 s segments: three media segments after the init segment, from the manifest's folder
        assertEquals(Arrays.asList("http://127.0.0.1/c/v1/init.mp4", "http://127.0.0.1/c/v1/seg1.m4s",
                        "http://127.0.0.1/c/v1/seg2.m4s", "http://127.0.0.1/c/v1/seg3.m4s"),
                MpdUtils.collectSegmentUrls(mpd, ""));
        // A non-empty base "/x/" replaces the manifest folder; $RepresentationID$ becomes v1 and
        // $Number$ runs 1 to 3.
        assertEquals(Arrays.asList("/x/v1/init.mp4", "/x/v1/seg1.m4s", "/x/v1/seg2.m4s", "/x/v1/seg3.m4s"),
                MpdUtils.collectSegmentUrls(mpd, "/x/"));
        // Exactly one representation and one protection scheme URI are read back from the parse.
        assertEquals(Arrays.asList("v1"), MpdUtils.getRepresentationIds(mpd));
        assertEquals("urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed",
                MpdUtils.getContentProtections(mpd).get(0).schemeIdUri);
    }

    @Test
    public void templateWithoutTimescaleCountsSeconds() {
        // duration="2" with no timescale is read as 2 seconds, so 5 seconds again yields three
        // segments.
        MediaPresentationDescription mpd = MediaPresentationDescription.create("http://127.0.0.1/c/manifest.mpd",
                MPD.replace(" timescale=\"1000\" duration=\"2000\"", " duration=\"2\""));
        assertEquals(Arrays.asList("/x/v1/init.mp4", "/x/v1/seg1.m4s", "/x/v1/seg2.m4s", "/x/v1/seg3.m4s"),
                MpdUtils.collectSegmentUrls(mpd, "/x/"));
    }

    @Test
    public void templateInsideTheRepresentationGivesItsSegments() {
        String template = "<SegmentTemplate timescale=\"1000\" duration=\"2000\" startNumber=\"1\""
                + " initialization=\"$RepresentationID$/init.mp4\" media=\"$RepresentationID$/seg$Number$.m4s\"/>";
        // The template is moved from the AdaptationSet into the Representation, and the expected
        // URLs stay the same.
        MediaPresentationDescription mpd = MediaPresentationDescription.create("http://127.0.0.1/c/manifest.mpd",
                MPD.replace(template, "").replace("</Representation>", template + "</Representation>"));
        assertEquals(Arrays.asList("/x/v1/init.mp4", "/x/v1/seg1.m4s", "/x/v1/seg2.m4s", "/x/v1/seg3.m4s"),
                MpdUtils.collectSegmentUrls(mpd, "/x/"));
    }
}
