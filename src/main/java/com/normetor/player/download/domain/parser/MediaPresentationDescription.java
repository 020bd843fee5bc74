/*
 * Parses a DASH manifest into its title and list of Periods, starting from a string, bytes or a
 * Reader. The Reader version derives a base URL from the manifest URL, then walks the MPD element
 * until its end tag. Along the way it hands each Period to Period.create and reads the title from
 * ProgramInformation.
 */
package com.normetor.player.download.domain.parser;

import com.normetor.player.download.domain.util.XmlParser;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The root DASH element for a manifest
 */
public class MediaPresentationDescription {
    public final String title;

    public final List<Period> periods;

    public final boolean isStatic;

    public final boolean isLocal;

    public MediaPresentationDescription(
            String manifestUrl,
            String title,
            ArrayList<Period> periods
    ) {
        this.isLocal = !isHttpUrl(manifestUrl);
        // Always true here, whatever the manifest contains.
        this.isStatic = true;
        this.title = title;
        this.periods = Collections.unmodifiableList(periods);
    }

    public static boolean isHttpUrl(String url) {
        return url != null &&
                (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static MediaPresentationDescription create(String manifestUrl, String xml) {
        return create(manifestUrl, new StringReader(xml));
    }

    public static MediaPresentationDescription create(String manifestUrl, byte[] bytes) {
        // InputStreamReader without a charset decodes the bytes with the platform default charset.
        return create(manifestUrl, new InputStreamReader(new ByteArrayInputStream(bytes)));
    }

    public static MediaPresentationDescription create(
            String manifestUrl,
            Reader reader
    ) {
        ArrayList periods = new ArrayList();
        String baseUrl = "/";
        // The base URL keeps everything up to and including the last slash, so dir/sub/m.mpd gives
        // dir/sub/; with no slash it stays /.
        int lastIndexOf = manifestUrl.lastIndexOf("/");
        if (lastIndexOf >= 0) {
            baseUrl = manifestUrl.substring(0, lastIndexOf + 1);
        }
        XmlParser parser = XmlParser.create(reader);
        String title = "unknown";
        // A null parser, or a first event that is not the MPD start tag, yields an empty Period
        // list and the title unknown.
        if (parser != null && parser.next().isStartTag("MPD")) {
            while (true) {
                parser.next();
                if (parser.isStartTag("Period")) {
                    periods.add(Period.create(parser, baseUrl));
                } else if (parser.isStartTag("ProgramInformation")) {
                    // The title is reset for each ProgramInformation block, and the last Title
                    // text within that block wins.
                    title = "unknown";
                    do {
                        parser.next();
                        if (parser.isStartTag("Title") && parser.next().isText()) {
                            title = parser.getText();
                        }
                    } while (!parser.isEndTag("ProgramInformation"));
                }
                if (parser.isEndTag("MPD")) {
                    break;
                }
            }
        }
        return new MediaPresentationDescription(
                manifestUrl,
                title,
                periods
        );
    }
}
