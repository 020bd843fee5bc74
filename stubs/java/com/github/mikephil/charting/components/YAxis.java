// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
// LearnExperienceFragment calls, written from its calls.
package com.github.mikephil.charting.components;

/** The radar chart's radial value axis: its range and how many web rings it divides into. */
public class YAxis {
    private boolean enabled = true;
    private boolean drawGridLines = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private Float axisMinimum;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    /** Number of steps from the minimum to the maximum; with force, exactly that many. */
    public void setLabelCount(int count, boolean force) {
        // Counts below 2 become 2, but large counts pass through unchanged. MPAndroidChart's axes
        // also cap the count at 25.
        this.labelCount = Math.max(2, count);
        this.forceLabels = force;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    /** The fixed minimum, or the smallest value of the data when none was set. */
    public float getAxisMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin;
    }
}
