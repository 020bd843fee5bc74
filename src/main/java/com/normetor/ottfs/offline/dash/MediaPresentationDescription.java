/*
 * Parses a DASH manifest, given as a Reader, string or byte array, into a title and a list of
 * periods. create derives the root URL from the manifest URL and checks that the event after one
 * next call is an MPD start tag. It then passes the shared reader to Period.create or parseTitle
 * for each Period or ProgramInformation child until the MPD end tag.
 */
package com.normetor.ottfs.offline.dash;

import com.normetor.ottfs.download.util.XmlReader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaPresentationDescription {

    public final String title;
    public final boolean isLocal;
    public final boolean isStatic;
    public final List<Period> periods;

    private MediaPresentationDescription(String url, String title, List<Period> periods) {
        this.isLocal = !isHttpUrl(url);
        this.isStatic = true;
        this.title = title;
        this.periods = Collections.unmodifiableList(periods);
    }

    /**
     * Starts on the ProgramInformation start tag and steps forward before each check. The last
     * Title with text wins, and the result is "unknown" if there is none.
     */
    private static String parseTitle(XmlReader reader) {
        String title = "unknown";
        do {
            reader.next();
            if (reader.isStartTag("Title")) {
                if (reader.next().isText()) {
                    title = reader.getText();
                }
            }
        } while (!reader.isEndTag("ProgramInformation"));
        return title;
    }

    public static MediaPresentationDescription create(String url, Reader reader) {
        List<Period> periods = new ArrayList<>();
        String rootUrl = "/";
        // The root URL keeps the trailing slash; for example, videos/show/manifest.mpd gives
        // videos/show/, and a URL with no slash gives "/".
        int lastSeparator = url.lastIndexOf("/");
        if (lastSeparator >= 0) {
            rootUrl = url.substring(0, lastSeparator + 1);
        }
        String title = "unknown";
        XmlReader xmlReader = XmlReader.create(reader);
        // If no parser can be created or the document does not start with MPD, a description with
        // no periods is returned instead of an error.
        if (xmlReader != null && xmlReader.next().isStartTag("MPD")) {
            do {
                xmlReader.next();
                if (xmlReader.isStartTag("Period")) {
                    periods.add(Period.create(xmlReader, rootUrl));
                } else if (xmlReader.isStartTag("ProgramInformation")) {
                    title = parseTitle(xmlReader);
                }
            } while (!xmlReader.isEndTag("MPD"));
        }
        return new MediaPresentationDescription(url, title, periods);
    }

    public static MediaPresentationDescription create(String url, String mpdText) {
        Reader reader = new StringReader(mpdText);
        return create(url, reader);
    }

    public static MediaPresentationDescription create(String url, byte[] data) {
        InputStream inputStream = new ByteArrayInputStream(data);
        // InputStreamReader without a charset decodes the bytes with the platform default charset.
        Reader reader = new InputStreamReader(inputStream);
        return create(url, reader);
    }

    public static boolean isHttpUrl(String path) {
        return (path != null && (path.startsWith("http://") || path.startsWith("https://")));
    }
}
