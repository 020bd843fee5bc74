// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
// LearnExperienceFragment calls, written from its calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * A radar ("spider web") chart: one spoke per entry index, starting at the top and going clockwise, a web of
 * spokes and rings, the axis labels outside the web, one outline per data set and a legend under it.
 */
public class RadarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RadarData data;
    private boolean highlightPerTap = true;
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public RadarData getData() {
        return data;
    }

    public void setData(RadarData data) {
        this.data = data;
    }

    /** The stand-in has no highlight on tap; the switch is kept. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    /** Width of the spokes, in dp. */
    public void setWebLineWidth(float width) {
        this.webLineWidth = width;
    }

    /** Width of the rings, in dp. */
    public void setWebLineWidthInner(float width) {
        this.webLineWidthInner = width;
    }

    /** Alpha (0..255) of the web lines. */
    public void setWebAlpha(int alpha) {
        this.webAlpha = alpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = data == null ? 0 : data.getMaxEntryCount();
        // With no data or no entries this stub draws nothing at all. MPAndroidChart's charts show
        // their no-data text in that case.
        if (count == 0) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        float labelSize = xAxis.getTextSize() * dp;
        float legendHeight = 12f * dp + 4f * dp;

        paint.setTextSize(labelSize);
        float widest = 0f;
        for (int i = 0; i < count; i++) {
            widest = Math.max(widest, paint.measureText(xAxis.getLabel(i)));
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = Math.min(width / 2f - widest - 4f * dp, height / 2f - labelSize * 1.5f);
        if (radius <= 0) {
            return;
        }
        float yMin = yAxis.getAxisMinimum(data.getYMin());
        float yMax = Math.max(data.getYMax(), yMin);
        float range = yMax > yMin ? yMax - yMin : 1f;
        float step = 360f / count;

        // the web: spokes, then one ring per value step
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(webAlpha, 122, 122, 122));
        paint.setStrokeWidth(webLineWidth * dp);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, step * i), y(cy, radius, step * i), paint);
        }
        // This stub always splits the web into label count minus one equal rings, as if force were
        // set, so the default of 6 gives 5 rings. MPAndroidChart picks rounded steps unless labels
        // are forced.
        int steps = yAxis.getLabelCount() - 1;
        paint.setStrokeWidth(webLineWidthInner * dp);
        for (int ring = 1; ring <= steps; ring++) {
            float r = radius * ring / steps;
            for (int i = 0; i < count; i++) {
                canvas.drawLine(x(cx, r, step * i), y(cy, r, step * i),
                        x(cx, r, step * (i + 1)), y(cy, r, step * (i + 1)), paint);
            }
        }

        // one outline per data set
        for (IRadarDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = Math.max(set.getEntryForIndex(i).getValue() - yMin, 0f);
                float r = radius * Math.min(value / range, 1f);
                if (i == 0) {
                    path.moveTo(x(cx, r, step * i), y(cy, r, step * i));
                } else {
                    path.lineTo(x(cx, r, step * i), y(cy, r, step * i));
                }
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, paint);
            if (data.isDrawValuesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(9f * dp);
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float value = set.getEntryForIndex(i).getValue();
                    float r = radius * Math.min(Math.max(value - yMin, 0f) / range, 1f);
                    canvas.drawText(String.valueOf(value), x(cx, r, step * i), y(cy, r, step * i) - 2f * dp, paint);
                }
            }
        }

        // the axis labels, just outside the web
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(labelSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float r = radius + labelSize * 0.6f + widest / 2f * Math.abs((float) Math.sin(Math.toRadians(step * i)));
            canvas.drawText(xAxis.getLabel(i), x(cx, r, step * i), y(cy, r, step * i) + labelSize / 3f, paint);
        }

        // the legend: a colour box and the label of each set
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(11f * dp);
        float lx = getPaddingLeft();
        float box = 8f * dp;
        float ly = getHeight() - getPaddingBottom() - legendHeight / 2f;
        for (IRadarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawRect(lx, ly - box / 2f, lx + box, ly + box / 2f, paint);
            lx += box + 2f * dp;
            String label = set.getLabel() == null ? "" : set.getLabel();
            if (!label.isEmpty()) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(label, lx, ly + box / 2f, paint);
                lx += paint.measureText(label);
            }
            lx += legend.getXEntrySpace() * dp;
        }
    }

    private static float x(float cx, float r, float angle) {
        return cx + r * (float) Math.cos(Math.toRadians(angle - 90f));
    }

    private static float y(float cy, float r, float angle) {
        return cy + r * (float) Math.sin(Math.toRadians(angle - 90f));
    }
}
