/*
 * Parses a DASH Period: its duration from the ISO 8601 duration attribute, and the AdaptationSets
 * inside it, each created with that duration. The lookup methods then search the parsed sets by
 * Representation MIME type or by Role.
 */
package com.normetor.player.download.domain.parser;

import com.normetor.player.download.domain.util.XmlParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A MPEG-DASH Period element
 */
public class Period {
    /**
     * Groups 10, 12 and 14 capture the hour, minute and second numbers inside the T part; the
     * sign, year, month and day groups are matched but never read.
     */
    public static final Pattern DURATION_PATTERN = Pattern.compile(
            "^(-)?P(([0-9]*)Y)?(([0-9]*)M)?(([0-9]*)D)?(T(([0-9]*)H)?(([0-9]*)M)?(([0-9.]*)S)?)?$");

    public final long durationMs;

    public final List<AdaptationSet> adaptationSets;

    public Period(
            long durationMs,
            ArrayList<AdaptationSet> adaptationSets
    ) {
        this.durationMs = durationMs;
        this.adaptationSets = Collections.unmodifiableList(adaptationSets);
    }

    public static Period create(XmlParser xmlParser, String baseUrl) {
        long durationMs;
        ArrayList adaptationSetList = new ArrayList();
        if (xmlParser.isStartTag("Period")) {
            String attributeString = xmlParser.getAttributeString("duration");
            Matcher matcher = attributeString == null ? null :
                    DURATION_PATTERN.matcher(attributeString);

            if (matcher == null || !matcher.matches()) {
                // A missing or non-matching duration gives -1, which is also passed down to each
                // AdaptationSet.
                durationMs = -1;
            } else {
                // Only the hours, minutes and seconds parts of the ISO 8601 duration are used
                String hours = matcher.group(10);
                String minutes = matcher.group(12);
                String seconds = matcher.group(14);
                // Example: PT1H2M3.5S gives 3600 + 120 + 3.5 = 3723.5 s, so 3,723,500 ms; the cast
                // drops any fraction of a millisecond.
                durationMs = (long) (((hours != null ? 3600.0d * Double.parseDouble(hours) : 0.0d) +
                        (minutes != null ? Double.parseDouble(minutes) * 60.0d : 0.0d) +
                        (seconds != null ? Double.parseDouble(seconds) : 0.0d)) * 1000.0d);
            }

            // next() runs before the check, so the Period tag itself is skipped.
            // AdaptationSet.create leaves the parser on its own end tag, and the loop stops at the
            // Period end tag.
            do {
                if (xmlParser.next().isStartTag("AdaptationSet")) {
                    adaptationSetList.add(AdaptationSet.create(xmlParser, baseUrl, durationMs));
                }
            } while (!xmlParser.isEndTag("Period"));
        } else {
            durationMs = -1;
        }

        return new Period(durationMs, adaptationSetList);
    }

    /**
     * MIME types are compared with exact, case-sensitive equality, so a string with extra
     * parameters or different case does not match.
     */
    public AdaptationSet firstAudioAdaptationSet() {
        return firstAdaptationSetWithMimeType("audio/mp4");
    }

    public AdaptationSet firstVideoAdaptationSet() {
        return firstAdaptationSetWithMimeType("video/mp4");
    }

    public List<AdaptationSet> videoTextTracksAdaptationSets() {
        return adaptationSetsWithMimeType("text/vtt");
    }

    /**
     * Returns the first set in document order that has at least one Representation of the given
     * MIME type, or null when none has one; the set's own mimeType attribute is not consulted.
     */
    public AdaptationSet firstAdaptationSetWithMimeType(String mimeType) {
        AdaptationSet adaptationSet = null;
        for (AdaptationSet candidate : this.adaptationSets) {
            Iterator<Representation> it = candidate.representations.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (mimeType.equals(it.next().mimeType)) {
                    adaptationSet = candidate;
                    break;
                }
            }
            if (adaptationSet != null) {
                break;
            }
        }
        return adaptationSet;
    }

    /**
     * Each matching set is added once, however many of its Representations match; the list is
     * empty when none match.
     */
    public List<AdaptationSet> adaptationSetsWithMimeType(String mimeType) {
        ArrayList result = new ArrayList();
        for (AdaptationSet candidate : this.adaptationSets) {
            Iterator<Representation> it = candidate.representations.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (mimeType.equals(it.next().mimeType)) {
                    result.add(candidate);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Both the scheme URI and the value must match exactly; sets without a Role are skipped, and
     * null means no set matched.
     */
    public AdaptationSet firstAdaptationSetWithRole(String schemeIdUri, String value) {
        for (AdaptationSet candidate : this.adaptationSets) {
            Role role = candidate.role;
            if (role != null &&
                    role.schemeIdUri.equals(schemeIdUri) &&
                    role.value.equals(value)
            ) {
                return candidate;
            }
        }
        return null;
    }

}
