/*
 * Parses a DASH ContentProtection element into its scheme URI, the decoded PSSH bytes, and the DRM
 * scheme that URI names. create gathers the payload text while walking to the end tag. The
 * constructor decodes the Base64 payload and maps the URI to WIDEVINE, PLAYREADY or NONE.
 */
package com.normetor.player.download.domain.parser;

import android.util.Base64;

import com.normetor.ottfs.player.data.BVDrmScheme;
import com.normetor.player.download.domain.util.XmlParser;

/**
 * Content protection scheme for DRM
 */
public class ContentProtection {
    public final BVDrmScheme drmScheme;
    public final String schemeIdUri;
    public final byte[] pssh;

    public static byte[] decodePssh(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * Decodes before classifying, so malformed Base64 makes android.util.Base64 throw
     * IllegalArgumentException. Any URI other than the three listed leaves the scheme NONE.
     */
    public ContentProtection(String schemeIdUri, String base64Pssh) {
        BVDrmScheme scheme = BVDrmScheme.NONE;
        this.schemeIdUri = schemeIdUri;
        this.pssh = decodePssh(base64Pssh);
        if (schemeIdUri.equals("urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")) {
            scheme = BVDrmScheme.WIDEVINE;
        } else if (schemeIdUri.equals("urn:uuid:79f0049a-4098-8642-ab92-e65be0885f95") ||
                schemeIdUri.equals("urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95")
        ) {
            scheme = BVDrmScheme.PLAYREADY;
        }
        this.drmScheme = scheme;
    }

    /**
     * Text inside a mspr:pro or cenc:pssh child becomes the payload, and the last such child wins;
     * otherwise the first text met inside the element is used. The local text first holds that
     * fallback text and is then reused for schemeIdUri. Outside a ContentProtection start tag, the
     * result has an empty URI and payload, so its scheme is NONE.
     */
    public static ContentProtection create(XmlParser xmlParser) {
        String text = "";
        String psshText;
        if (xmlParser.isStartTag("ContentProtection")) {
            String attributeString = xmlParser.getAttributeString("schemeIdUri", "");
            psshText = "";
            do {
                if (text.isEmpty() && xmlParser.isText()) {
                    text = xmlParser.getText();
                } else if ((xmlParser.isStartTag("mspr:pro") ||
                        xmlParser.isStartTag("cenc:pssh")) &&
                        xmlParser.next().isText()
                ) {
                    psshText = xmlParser.getText();
                }
                xmlParser.next();
            } while (!xmlParser.isEndTag("ContentProtection"));
            // Fall back to the element's own text when no pssh child was found
            if (psshText.isEmpty()) {
                psshText = text;
            }
            text = attributeString;
        } else {
            psshText = "";
        }
        return new ContentProtection(
                text,
                psshText
        );
    }

    public boolean isPlayReady() {
        return this.drmScheme == BVDrmScheme.PLAYREADY;
    }

    public boolean isWidevine() {
        return this.drmScheme == BVDrmScheme.WIDEVINE;
    }
}
