/*
 * Stand-in for MPAndroidChart 2.1.6's com.github.mikephil.charting.data.CandleEntry: a candle's
 * high and low at an x index; its value is their middle.
 */
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private final float high;

    public CandleEntry(int xIndex, float high, float low) {
        super((high + low) / 2f, xIndex);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
