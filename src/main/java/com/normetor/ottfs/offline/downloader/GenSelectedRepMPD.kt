/*
 * Copies a DASH MPD from the reader to the writer, dropping every Representation whose id is not
 * in the selected list. generate pulls events through the MPD, Period and AdaptationSet levels and
 * copies each event to the serializer. At a Representation start tag, processRepresentation either
 * copies the whole subtree or consumes it without output. The helpers share one parser position:
 * each returns with the parser on the last event it consumed, and the caller then tests that event
 * for its own closing tag.
 */
package com.normetor.ottfs.offline.downloader

import android.util.Log
import android.util.Xml
import java.io.IOException
import java.io.Reader
import java.io.Writer
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer

internal class GenSelectedRepMPD(
    private val selectedRepresentationIds: List<String>,
    private val reader: Reader,
    private val writer: Writer
) {
    /**
     * Returns the same parser so callers can test the event it moved to in one expression. A
     * document that ends before its open elements do throws, as nothing would end the loops.
     */
    private fun advance(parser: XmlPullParser): XmlPullParser {
        if (parser.next() == XmlPullParser.END_DOCUMENT) {
            throw XmlPullParserException("MPD ends before its elements are closed", parser, null)
        }

        return parser
    }

    /**
     * Namespace processing is off, so names keep any prefix as written and xmlns declarations come
     * back as ordinary attributes. Both are written back unchanged under a null namespace.
     */
    private fun copyAttributes(parser: XmlPullParser, serialier: XmlSerializer) {
        parser.attributeCount.let { attrCount ->
            if (attrCount > 0) {
                for (i in 0 until attrCount) {
                    serialier.attribute(null, parser.getAttributeName(i), parser.getAttributeValue(i))
                }
            }
        }
    }

    private fun isEndTagNamed(parser: XmlPullParser, name: String): Boolean {
        return parser.eventType == XmlPullParser.END_TAG && parser.name == name
    }

    // use for repType which isn't selected
    @Throws(IOException::class, XmlPullParserException::class)
    private fun skipWholeNode(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException("skipWholeNode not from START_TAG")
        }

        // Depth counts open elements, and text events leave it unchanged. For
        // <Representation><SegmentBase/></Representation> it goes 1, 2, 1, 0, so the loop stops on
        // the Representation end tag with nothing written.
        var depth = 1
        while (depth != 0) {
            when (advance(parser).eventType) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    // use for elements of selected repType, serialize to new MPD node
    @Throws(IOException::class, XmlPullParserException::class)
    private fun outputWholeNode(parser: XmlPullParser, serialier: XmlSerializer) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException("outputWholeNode not from START_TAG")
        }

        // output startTag of current parser position
        outputCurrentNode2(parser, serialier)
        // Each event is written, including the final end tag, so the caller must not write that
        // end tag again.
        var depth = 1
        while (depth != 0) {
            when (advance(parser).eventType) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
            }
            // output the node at the current parser position
            outputCurrentNode2(parser, serialier)
        }
    }

    private fun outputCurrentNode2(parser: XmlPullParser, serialier: XmlSerializer) {
        // With next(), comments and processing instructions are skipped and CDATA arrives as TEXT,
        // so comments are not carried into the output. Whitespace between tags is copied as text.
        when (parser.eventType) {
            XmlPullParser.START_TAG -> outputStartTag(parser, serialier)
            XmlPullParser.END_TAG -> serialier.endTag(null, parser.name)
            XmlPullParser.TEXT -> serialier.text(parser.text)
            else -> Log.d(TAG, "outputCurrentNode() else cases: name: ${parser.name}, eventType: ${parser.eventType}")
        }
    }

    private fun outputStartTag(parser: XmlPullParser, serialier: XmlSerializer) {
        serialier.startTag(null, parser.name)
        copyAttributes(parser, serialier)
    }

    private fun isStartTagNamed(parser: XmlPullParser, name: String): Boolean {
        return parser.eventType == XmlPullParser.START_TAG && parser.name == name
    }

    private fun processAdaptationSet(parser: XmlPullParser, serialier: XmlSerializer) {
        outputCurrentNode2(parser, serialier) // output "AdaptationSet" start tag

        while (true) {
            // Other children are copied one event at a time rather than as subtrees, so a
            // Representation start tag at any depth inside the set is filtered. After
            // processRepresentation, the parser sits on that Representation's end tag, which fails
            // the test below.
            val parserNext = advance(parser)
            if (isStartTagNamed(
                    parserNext,
                    "Representation"
                )
            ) {
                processRepresentation(parserNext, serialier)
            } else {
                outputCurrentNode2(parser, serialier)
            }
            // The else branch has already copied this end tag. A set with no selected ids is
            // written with no Representation children.
            if (isEndTagNamed(parser, "AdaptationSet")) {
                break
            }
        }
    }

    private fun processPeriod(parser: XmlPullParser, serialier: XmlSerializer) {
        outputCurrentNode2(parser, serialier) // output "Period" start tag

        while (true) {
            val parserNext = advance(parser)
            if (isStartTagNamed(
                    parserNext,
                    "AdaptationSet"
                )
            ) {
                processAdaptationSet(parserNext, serialier)
            } else {
                outputCurrentNode2(parser, serialier)
            }
            if (isEndTagNamed(parser, "Period")) {
                break
            }
        }
    }

    /**
     * Outputs the whole Representation node if its id is one of the selected ids,
     * otherwise skips it.
     */
    private fun processRepresentation(parser: XmlPullParser, serialier: XmlSerializer) {
        // A missing id gives null, which matches no selected id, so that Representation is
        // skipped. With ids ["v2"] and representations v1 and v2, only v2 is copied.
        var inputCompatible: String? = parser.getAttributeValue(null, "id")
        for (selectedRepId in selectedRepresentationIds) {
            if (selectedRepId == inputCompatible) {
                outputWholeNode(parser, serialier)
                return
            } // else continue
        }
        skipWholeNode(parser)
    }

    fun generate() {
        val serialier = Xml.newSerializer()
        val parser = Xml.newPullParser()

        try {
            serialier.setOutput(writer)
            serialier.startDocument("UTF-8", true)

            parser.setFeature(
                "http://xmlpull.org/v1/doc/features.html#process-namespaces",
                false
            )
            parser.setInput(reader)

            parser.nextTag()
            // Input whose first tag is not MPD throws XmlPullParserException, passed on to the
            // caller, and nothing after the XML declaration is written.
            parser.require(XmlPullParser.START_TAG, null, "MPD")
            outputCurrentNode2(parser, serialier)
            while (true) {
                val parserNext = advance(parser)
                if (isStartTagNamed(
                        parserNext,
                        "Period"
                    )
                ) {
                    processPeriod(parserNext, serialier)
                } else {
                    outputCurrentNode2(parser, serialier)
                }
                // The else branch has already copied the MPD end tag, so endDocument only finishes
                // the output.
                if (isEndTagNamed(parser, "MPD")) {
                    break
                }
            }
            serialier.endDocument()
            Log.d(TAG, "write MPD successful")
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
            throw e
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            throw e
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            // This runs on failure too, so the writer keeps whatever was serialized before the
            // error. Errors while closing are only printed.
            try {
                reader.close()
                writer.flush()
                writer.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun getWriter(): Writer {
        return writer
    }

    companion object {
        private val TAG = GenSelectedRepMPD::class.java.simpleName
    }
}
