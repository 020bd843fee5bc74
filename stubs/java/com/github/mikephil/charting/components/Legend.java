// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
// LearnExperienceFragment calls, written from its calls.
package com.github.mikephil.charting.components;

/** Spacing of the legend the chart draws under the web (one colour box and label per series). */
public class Legend {
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;

    /** Space between entries side by side, in dp. */
    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    /** Space between rows, in dp. */
    public void setYEntrySpace(float space) {
        // This stub's chart never reads this value. MPAndroidChart uses it to space legend entries
        // stacked vertically.
        this.yEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }
}
