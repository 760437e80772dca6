/*
 * Shows the value of a highlighted chart entry in a marker view centered above the selected point,
 * with no decimal digits and with thousands grouping turned on.
 */
package com.cylezo.android.htptest.gui;

import android.content.Context;
import android.widget.TextView;

import com.cylezo.android.htptest.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public class ChartMarkerView extends MarkerView
{

    private TextView contentText;

    /**
     * The layout must contain a TextView with id tvContent, or contentText stays null and
     * refreshContent throws.
     */
    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        contentText = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public int getXOffset(float xPos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float xPos) {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A candle entry shows its high, while every other entry shows its single value.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            contentText.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
        } else {

            contentText.setText("" + Utils.formatNumber(e.getVal(), 0, true));
        }
    }
}
