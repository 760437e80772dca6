/*
 * Stand-in for MPAndroidChart 2.1.6's com.github.mikephil.charting.data.BarData: the x labels of a
 * bar chart and its data sets.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData {

    private final List<String> xVals;
    private final List<BarDataSet> dataSets;

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    /** The number of entries over all data sets. */
    public int getYValCount() {
        int count = 0;
        for (BarDataSet set : dataSets) {
            count += set.getYVals().size();
        }
        return count;
    }
}
