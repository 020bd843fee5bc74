/*
 * Wraps an XmlPullParser over a Reader so the DASH manifest classes can walk a document with
 * simple checks on the current event and typed attribute reads. Callers test the current position
 * with isStartTag, isText or isEndTag, read attributes or text, and then call next to advance. A
 * shared finished flag is set at the end of the document or on any parse or I/O error. After that,
 * every start-tag and text check is false and every end-tag check is true, so callers' do-while
 * loops that end on an end tag always terminate.
 */
package com.normetor.ottfs.download.util;

import java.io.IOException;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlReader {
    /**
     * Created lazily on the first create call and reused by every later reader.
     */
    private static XmlPullParserFactory parserFactory;
    private final XmlPullParser parser;
    /**
     * Set once the parser has reached the end of the document or failed, and never cleared.
     */
    private boolean finished;

    private XmlReader(XmlPullParser parser) {
        this.parser = parser;
    }

    /**
     * Returns null if no factory or parser can be obtained or the input cannot be set, so callers
     * must check the result.
     */
    public static XmlReader create(Reader reader) {
        if (parserFactory == null) {
            try {
                parserFactory = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                // Left null so that the next create call tries again.
                parserFactory = null;
            }
        }
        XmlPullParser parser = null;
        try {
            if (parserFactory != null) {
                parser = parserFactory.newPullParser();
                parser.setInput(reader);
            }
        } catch (XmlPullParserException e) {
            parser = null;
        }
        return parser != null ? new XmlReader(parser) : null;
    }

    /**
     * Accepts either a plain number or a fraction written as numerator/denominator; for example,
     * "30000/1001" gives about 29.97. Attributes here are looked up with no namespace.
     */
    public double getDoubleAttribute(String key, double defaultValue) {
        String value = parser.getAttributeValue(null, key);
        if (value != null) {
            int position = value.indexOf("/");
            if (position >= 0) {
                String numerator = value.substring(0, position);
                String denominator = value.substring(position + 1);
                return Double.valueOf(numerator) / Double.valueOf(denominator);
            } else {
                return Double.parseDouble(value);
            }
        } else {
            return defaultValue;
        }
    }

    public int getIntAttribute(String key, int defaultValue) {
        String value = parser.getAttributeValue(null, key);
        // A value that is present but not numeric throws NumberFormatException rather than falling
        // back to the default.
        return value != null ? Integer.parseInt(value) : defaultValue;
    }

    public long getLongAttribute(String key, long defaultValue) {
        String value = parser.getAttributeValue(null, key);
        return value != null ? Long.parseLong(value) : defaultValue;
    }

    public String getText() {
        return parser.getText();
    }

    public String getAttribute(String key) {
        return parser.getAttributeValue(null, key);
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = parser.getAttributeValue(null, key);
        return value != null ? value : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        String value = parser.getAttributeValue(null, key);
        // Any value other than "true" (ignoring case) reads as false, not as the default.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public boolean isEmptyElement() {
        try {
            return parser.isEmptyElementTag();
        } catch (XmlPullParserException e) {
            return false;
        }
    }

    /**
     * Also returns true once reading has finished, whatever the name, which lets loops that end on
     * an end tag stop on truncated or malformed input.
     */
    public boolean isEndTag(String name) {
        if (finished) {
            return true;
        }
        try {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.END_DOCUMENT) {
                finished = true;
                return true;
            }
            return eventType == XmlPullParser.END_TAG && parser.getName().equals(name);
        } catch (XmlPullParserException e) {
            // A parser error here also ends reading.
            finished = true;
            return true;
        }
    }

    public boolean isText() {
        if (finished) {
            return false;
        }
        try {
            return parser.getEventType() == XmlPullParser.TEXT;
        } catch (XmlPullParserException e) {
            return false;
        }
    }

    public boolean isStartTag(String name) {
        if (finished) {
            return false;
        }
        try {
            return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
        } catch (XmlPullParserException e) {
            return false;
        }
    }

    /* Advances the parser and returns this reader so that calls can be chained.
        A parse error or the end of the document ends reading: every end tag then matches. */
    public XmlReader next() {
        if (finished) {
            return this;
        }
        try {
            if (parser.next() == XmlPullParser.END_DOCUMENT) {
                finished = true;
            }
        } catch (IOException | XmlPullParserException e) {
            finished = true;
        }
        return this;
    }

}
