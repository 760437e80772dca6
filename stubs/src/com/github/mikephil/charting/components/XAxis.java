/*
 * Stand-in for MPAndroidChart 2.1.6's com.github.mikephil.charting.components.XAxis: the chart
 * labels its bars with the x values of its data.
 */
package com.github.mikephil.charting.components;

public class XAxis {
}
