/*
 * Stand-in for MPAndroidChart 2.1.6's com.github.mikephil.charting.components.Legend: the form the
 * chart's legend uses.
 */
package com.github.mikephil.charting.components;

public class Legend {

    private LegendForm form;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public enum LegendForm {
        LINE
    }
}
