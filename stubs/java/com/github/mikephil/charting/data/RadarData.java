// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
// LearnExperienceFragment calls, written from its calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

/** The series a radar chart draws. */
public class RadarData {
    private final List<IRadarDataSet> dataSets;
    private boolean drawValues = true;

    public RadarData(List<IRadarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    /**
     * Only stores a flag, unlike MPAndroidChart's ChartData, which sets it on each data set.
     */
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public List<IRadarDataSet> getDataSets() {
        return dataSets;
    }

    /** Number of axes: the longest series. */
    public int getMaxEntryCount() {
        int max = 0;
        for (IRadarDataSet set : dataSets) {
            max = Math.max(max, set.getEntryCount());
        }
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (IRadarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getValue());
            }
        }
        // Empty data gives 0 here, unlike the library, which gives Float.MAX_VALUE.
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (IRadarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getValue());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
