/*
 * Wraps an XmlPullParser so callers can read XML without handling checked parser exceptions. A
 * single factory is created lazily on the first create call and shared by every later instance.
 * Attribute getters look names up with no namespace and convert the text to the requested type,
 * with optional defaults for missing attributes. Event checks report false on parser errors, and
 * the two advance methods either return -1 or drop the error.
 */
package com.normetor.player.download.domain.util;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParser {

    /**
     * Stays null if newInstance fails, so the next create call tries to build it again.
     */
    public static XmlPullParserFactory factory;

    public final XmlPullParser parser;

    /**
     * Returns null instead of throwing when no factory can be made or the reader cannot be
     * attached, so callers must null-check the result.
     */
    public static XmlParser create(Reader reader) {
        if (factory == null) {
            try {
                factory = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                factory = null;
            }
        }
        XmlPullParser parser = null;
        try {
            if (factory != null) {
                parser = factory.newPullParser();
                parser.setInput(reader);
            }
        } catch (XmlPullParserException ignored) {
            parser = null;
        }
        return (parser != null ? new XmlParser(parser) : null);
    }

    public static XmlParser create(String xml) {
        return create(new StringReader(xml));
    }

    public XmlParser(XmlPullParser parser) {
        this.parser = parser;
    }

    public String getText() {
        return parser.getText();
    }

    public int getAttributeInt(String name, int defaultValue) {
        String value = parser.getAttributeValue(null, name);
        // The default covers only a missing attribute; a present but malformed value still throws
        // NumberFormatException.
        return (value != null ? Integer.parseInt(value) : defaultValue);
    }

    public boolean getAttributeBoolean(String name) {
        return getAttributeBoolean(name, false);
    }

    public boolean getAttributeBoolean(String name, boolean defaultValue) {
        String value = parser.getAttributeValue(null, name);
        return (value != null ? Boolean.parseBoolean(value) : defaultValue);
    }

    /**
     * With no default, a missing attribute passes null to parseDouble, which throws
     * NullPointerException.
     */
    public double getAttributeDouble(String name) {
        return Double.parseDouble(parser.getAttributeValue(null, name));
    }

    public double getAttributeDouble(String name, double defaultValue) {
        String value = parser.getAttributeValue(null, name);
        return (value != null ? Double.parseDouble(value) : defaultValue);
    }

    public double getAttributeFraction(String name) {
        return getAttributeFraction(name, 0D);
    }

    /**
     * Splits at the first slash and divides the two parts, so "16/9" gives about 1.778, and "1/0"
     * gives Infinity by double division. Text without a slash, such as "1.5", is parsed as a plain
     * number.
     */
    public double getAttributeFraction(String name, double defaultValue) {
        String value = parser.getAttributeValue(null, name);
        if (value != null) {
            int separator = value.indexOf("/");
            if (separator >= 0) {
                String part1 = value.substring(0, separator);
                String part2 = value.substring(separator + 1);
                return Double.valueOf(part1) / Double.valueOf(part2);
            } else {
                return Double.parseDouble(value);
            }
        } else {
            return defaultValue;
        }
    }

    public long getAttributeLong(String name) {
        // A missing attribute passes null to parseLong, which throws NumberFormatException.
        return Long.parseLong(parser.getAttributeValue(null, name));
    }

    public long getAttributeLong(String name, long defaultValue) {
        String value = parser.getAttributeValue(null, name);
        return (value != null ? Long.parseLong(value) : defaultValue);
    }

    public String getAttributeString(String name) {
        return parser.getAttributeValue(null, name);
    }

    public String getAttributeString(String name, String defaultValue) {
        String value = parser.getAttributeValue(null, name);
        return (value != null ? value : defaultValue);
    }

    /**
     * These event checks inspect the current event without moving the parser.
     */
    public boolean isStartTag() {
        try {
            return parser.getEventType() == XmlPullParser.START_TAG;
        } catch (XmlPullParserException e) {
            return false;
        }
    }

    public boolean isStartTag(String tagName) {
        try {
            return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(tagName);
        } catch (XmlPullParserException e) {
            return false;
        }
    }

    public boolean isEmptyElementTag() {
        try {
            return parser.isEmptyElementTag();
        } catch (XmlPullParserException e) {
            return false;
        }
    }

    public boolean isEndTag(String tagName) {
        try {
            return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(tagName);
        } catch (XmlPullParserException e) {
            return false;
        }
    }

    public boolean isText() {
        try {
            return parser.getEventType() == XmlPullParser.TEXT;
        } catch (XmlPullParserException e) {
            return false;
        }
    }

    /**
     * Returns the new event type, or -1 on a read or parse error so the failure can be told apart
     * from END_DOCUMENT.
     */
    public int nextEvent() {
        try {
            return parser.next();
        } catch (IOException | XmlPullParserException e) {
            return -1;
        }
    }

    /**
     * Returns this for chaining, but errors are dropped, so callers should check the event type
     * afterwards rather than assume the parser moved.
     */
    public XmlParser next() {
        try {
            parser.next();
        } catch (IOException | XmlPullParserException ignored) {
        }
        return this;
    }
}
