/*
 * Switches between normal GridView measuring and a measure that asks for every row at once.
 * setExpanded flips the mode and requests a new layout. The expanded measure writes the measured
 * height into the layout params, so later layout passes keep that height.
 */
package com.cylezo.android.htptest.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * GridView that, once expanded, takes the full height of all its rows instead of scrolling, so
 * that it can sit inside a ScrollView.
 */
public class ExpandableHeightGridView extends GridView {

    /**
     * False by default, so the grid acts as a plain GridView until setExpanded(true).
     */
    boolean expanded = false;

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // The largest height an AT_MOST spec can carry lets every row be measured.
            int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            // The view must already have layout params; getLayoutParams returns null for a view
            // not yet given any.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
