/*
 * Reads the schemeIdUri and value attributes of a Role element, each defaulting to empty. create
 * returns null when the reader is not on a Role start tag, and it does not advance the reader.
 */
package com.normetor.ottfs.offline.dash;

import com.normetor.ottfs.download.util.XmlReader;

public class Role {
    public final String schemeIdUri;
    public final String value;

    private Role(String schemeIdUri, String value) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
    }

    public static Role create(XmlReader reader) {
        if (reader.isStartTag("Role")) {
            String schemeIdUri = reader.getStringAttribute("schemeIdUri", "");
            String value = reader.getStringAttribute("value", "");
            return new Role(schemeIdUri, value);
        }
        return null;
    }


}
