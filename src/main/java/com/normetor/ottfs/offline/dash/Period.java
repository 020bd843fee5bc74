/*
 * Parses a DASH Period element into its duration and adaptation sets, and offers lookups over
 * those sets by MIME type or role. create reads the duration attribute as an ISO 8601 duration and
 * then passes it to AdaptationSet.create for each AdaptationSet child until the Period end tag.
 * The lookups scan the sets in manifest order.
 */
package com.normetor.ottfs.offline.dash;

import com.normetor.ottfs.download.util.XmlReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Period {
    // Matches duration values such as PT1H2M3.5S.
    private static final Pattern durationPattern =
            Pattern.compile(
                    "^(-)?P(([0-9]*)Y)?(([0-9]*)M)?(([0-9]*)D)?(T(([0-9]*)H)?(([0-9]*)M)?(([0-9.]*)S)?)?$");

    public final long durationMs;
    public final List<AdaptationSet> adaptationSets;

    private Period(long durationMs, List<AdaptationSet> adaptationSets) {
        this.durationMs = durationMs;
        this.adaptationSets = Collections.unmodifiableList(adaptationSets);
    }

    // Only hours, minutes and seconds are taken into account.
    private static long parseDuration(XmlReader reader) {
        // Returns -1 when there is no reader, no duration attribute, or a value the pattern
        // rejects.
        String value = reader == null ? null : reader.getAttribute("duration");

        Matcher matcher = value == null ? null : durationPattern.matcher(value);
        if (matcher != null && matcher.matches()) {
            // Groups 10, 12 and 14 hold the numbers of the H, M and S components. The leading
            // minus sign and the Y, M and D components are matched but not used.
            String hourString = matcher.group(10);
            String minuteString = matcher.group(12);
            String secondString = matcher.group(14);

            double durationSeconds = 0.0;
            if (hourString != null) {
                durationSeconds += Double.parseDouble(hourString) * 3600.0;
            }
            if (minuteString != null) {
                durationSeconds += Double.parseDouble(minuteString) * 60.0;
            }
            if (secondString != null) {
                durationSeconds += Double.parseDouble(secondString);
            }
            // For example, PT1H2M3.5S gives 3600 + 120 + 3.5 = 3723.5 s, truncated to 3723500 ms.
            // A component written with no digits, such as PTH, leaves an empty group, and
            // Double.parseDouble then throws NumberFormatException.
            return (long) (durationSeconds * 1000);
        } else {
            return -1;
        }
    }

    public static Period create(XmlReader reader, String rootUrl) {
        List<AdaptationSet> adaptationSets = new ArrayList<>();
        long durationMs = -1;
        // If the reader is not on a Period start tag, the result has a duration of -1 and no sets.
        if (reader.isStartTag("Period")) {
            durationMs = parseDuration(reader);
            do {
                // Advances before each check because the loop starts on the Period start tag
                // itself. AdaptationSet.create leaves the reader on its end tag, which the next
                // iteration moves past.
                if (reader.next().isStartTag("AdaptationSet")) {
                    adaptationSets.add(AdaptationSet.create(reader, rootUrl, durationMs));
                }
            } while (!reader.isEndTag("Period"));
        }
        return new Period(durationMs, adaptationSets);
    }

    /**
     * Returns a list of {@link AdaptationSet}s within this period that have a representation
     * with the given {@code mimeType}.
     */
    public List<AdaptationSet> adaptationSetsWithMimeType(String mimeType) {
        // Each set is added at most once, on its first matching representation, and manifest order
        // is kept.
        List<AdaptationSet> adaptationSets = new ArrayList<>();
        for (AdaptationSet adaptationSet : this.adaptationSets) {
            for (Representation representation : adaptationSet.representations) {
                if (mimeType.equals(representation.mimeType)) {
                    adaptationSets.add(adaptationSet);
                    break;
                }
            }
        }
        return adaptationSets;
    }

    /**
     * Returns null when no set has a representation of that type.
     */
    public AdaptationSet firstAdaptationSetWithMimeType(String mimeType) {
        for (AdaptationSet adaptationSet : this.adaptationSets) {
            for (Representation representation : adaptationSet.representations) {
                if (mimeType.equals(representation.mimeType)) {
                    return adaptationSet;
                }
            }
        }
        return null;
    }

    public AdaptationSet firstAdaptationSetWithRole(String schemeIdUrl, String value) {
        for (AdaptationSet adaptationSet : this.adaptationSets) {
            Role role = adaptationSet.role;
            // Sets without a Role element are skipped, and both the scheme and the value must
            // match exactly.
            if (role != null && role.schemeIdUri.equals(schemeIdUrl) && role.value.equals(value)) {
                return adaptationSet;
            }
        }
        return null;
    }

    public AdaptationSet firstAudioAdaptationSet() {
        return firstAdaptationSetWithMimeType("audio/mp4");
    }

    public AdaptationSet firstVideoAdaptationSet() {
        return firstAdaptationSetWithMimeType("video/mp4");
    }

    /**
     * Returns an empty list, not null, when no set has a text/vtt representation.
     */
    public List<AdaptationSet> videoTextTracksAdaptationSets() {
        return adaptationSetsWithMimeType("text/vtt");
    }
}
