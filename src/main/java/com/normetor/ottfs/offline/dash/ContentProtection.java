/*
 * Reads a ContentProtection element into its scheme URI, decoded PSSH bytes and DRM scheme. create
 * prefers the text of an mspr:pro or cenc:pssh child and otherwise uses the first text met inside
 * the element. The constructor Base64-decodes that text and classifies the scheme URI.
 */
package com.normetor.ottfs.offline.dash;

import android.util.Base64;

import com.normetor.ottfs.download.util.XmlReader;
import com.normetor.ottfs.player.data.BVDrmScheme;

public class ContentProtection {
    public final String schemeIdUri;

    private final BVDrmScheme drmScheme;

    public final byte[] pssh;

    private ContentProtection(String schemeIdUri, String pssh) {
        this.schemeIdUri = schemeIdUri;
        this.pssh = decodeBase64(pssh);
        // Matches the scheme URI exactly against one fixed UUID URN for Widevine and two for
        // PlayReady; any other URI gives NONE.
        this.drmScheme = schemeIdUri.equals("urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed") ?
                BVDrmScheme.WIDEVINE :
                schemeIdUri.equals("urn:uuid:79f0049a-4098-8642-ab92-e65be0885f95") || schemeIdUri.equals("urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95") ?
                        BVDrmScheme.PLAYREADY : BVDrmScheme.NONE;
    }

    private static byte[] decodeBase64(String base64Str) {
        // Base64.decode throws IllegalArgumentException on malformed input, and that exception
        // propagates out of create.
        return Base64.decode(base64Str, Base64.DEFAULT);
    }

    public static ContentProtection create(XmlReader reader) {
        String schemeIdUri = "";
        String pssh = "";
        String firstCenc = "";
        // If the reader is not on a ContentProtection start tag, the scheme URI and payload both
        // stay empty.
        if (reader.isStartTag("ContentProtection")) {
            schemeIdUri = reader.getStringAttribute("schemeIdUri", "");
            do {
                if (firstCenc.isEmpty() && reader.isText()) {
                    // Cache the first text content as a fallback.
                    firstCenc = reader.getText();
                } else if (reader.isStartTag("mspr:pro") || reader.isStartTag("cenc:pssh")) {
                    // Steps onto the tag's content, and the next call at the end of the loop then
                    // moves past it. Each later matching tag that has text replaces the value.
                    if (reader.next().isText()) {
                        // Text of an mspr:pro or cenc:pssh tag is the preferred value.
                        pssh = reader.getText();
                    }
                }
                reader.next();
            } while (!reader.isEndTag("ContentProtection"));
            if (pssh.isEmpty()) {
                // No mspr:pro or cenc:pssh text was found; fall back to the first text content.
                pssh = firstCenc;
            }
        }
        return new ContentProtection(schemeIdUri, pssh);
    }

    public boolean isPlayReady() {
        return this.drmScheme == BVDrmScheme.PLAYREADY;
    }

    public boolean isWidevine() {
        return this.drmScheme == BVDrmScheme.WIDEVINE;
    }
}
