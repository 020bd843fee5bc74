/*
 * Holds one DASH Role element read by the manifest parser. create inspects the parser's current
 * tag and builds a Role only at a Role start tag.
 */
package com.normetor.player.download.domain.parser;

import com.normetor.player.download.domain.util.XmlParser;

/**
 * The schemeIdUri and value of an AdaptationSet's Role element.
 */
public class Role {
    public final String schemeIdUri;
    public final String value;

    public Role(String schemeIdUri, String value) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
    }

    /**
     * Returns null for any other tag; missing attributes become empty strings.
     */
    public static Role create(XmlParser xmlParser) {
        if (xmlParser.isStartTag("Role")) {
            return new Role(xmlParser.getAttributeString("schemeIdUri", ""), xmlParser.getAttributeString("value", ""));
        }
        return null;
    }
}
