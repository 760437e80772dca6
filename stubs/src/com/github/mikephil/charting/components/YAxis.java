/*
 * Stand-in for MPAndroidChart 2.1.6's com.github.mikephil.charting.components.YAxis: the value
 * range the chart scales its bars to, and the axis's style settings.
 */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

public class YAxis {

    private final List<LimitLine> limitLines = new ArrayList<LimitLine>();
    private float axisMinValue = Float.NaN;
    private float axisMaxValue = Float.NaN;
    private boolean startAtZero = true;
    private DashPathEffect gridDashPathEffect;
    private boolean drawLimitLinesBehindData;
    /**
     * Kept but never read, so a disabled axis still sets the bar range.
     */
    private boolean enabled = true;

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    /** The fixed minimum, or NaN when the data decides. */
    public float getAxisMinValue() {
        return axisMinValue;
    }

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    /** The fixed maximum, or NaN when the data decides. */
    public float getAxisMaxValue() {
        return axisMaxValue;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    public boolean isStartAtZeroEnabled() {
        return startAtZero;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
