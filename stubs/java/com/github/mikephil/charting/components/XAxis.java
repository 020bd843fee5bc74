// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
// LearnExperienceFragment calls, written from its calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/** The radar chart's axis labels: one label per spoke. */
public class XAxis {
    private float textSize = 10f;
    private int textColor = Color.BLACK;
    private IndexAxisValueFormatter valueFormatter;

    /** Size in dp. */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /**
     * This stub accepts only IndexAxisValueFormatter, where MPAndroidChart's axes take any value
     * formatter.
     */
    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    /** The label of spoke i: the formatter's, else the index itself. */
    public String getLabel(int index) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(index) : String.valueOf(index);
    }
}
