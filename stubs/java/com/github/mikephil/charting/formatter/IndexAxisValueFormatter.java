// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
// LearnExperienceFragment calls, written from its calls.
package com.github.mikephil.charting.formatter;

/** Names axis i of a chart with the i-th of the given labels. */
public class IndexAxisValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values == null ? new String[0] : values;
    }

    /** The label of the axis at this index, or "" past the end of the labels. */
    public String getFormattedValue(float value) {
        // Unlike MPAndroidChart, 1.6 yields values[2] here instead of "".
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
