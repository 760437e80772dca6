/*
 * Stand-in for MPAndroidChart 2.1.6's com.github.mikephil.charting.data.BarDataSet: a labelled
 * list of bar entries with the colour, spacing and value text size they are drawn with.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet {

    private final List<BarEntry> yVals;
    private final String label;
    private float barSpace = 0.15f;
    private int color = Color.rgb(140, 234, 255);
    private float valueTextSize = 17f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<BarEntry> getYVals() {
        return yVals;
    }

    /** The space between bars as a fraction (0 to 1) of the width of one x index. */
    public float getBarSpace() {
        return barSpace;
    }

    public void setBarSpacePercent(float percent) {
        barSpace = percent / 100f;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** The value text size in dp. */
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
