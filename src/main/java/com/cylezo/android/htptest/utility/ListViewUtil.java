/*
 * Resizes a ListView to the height of all its rows, by measuring every row the adapter produces.
 */
package com.cylezo.android.htptest.utility;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtil {

    /**
     * Sets the list's height to the sum of its rows and dividers, so a list inside a ScrollView shows
     * every row instead of scrolling on its own. Rows are measured at the list's width once it is
     * laid out, unbounded before.
     */
    public static void setListViewHeightToContent(ListView listView) {
        // The adapter must already be set, or getCount throws.
        ListAdapter adapter = listView.getAdapter();
        int width = listView.getWidth();
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row each time; the rows are only
            // measured, never shown.
            View row = adapter.getView(i, null, listView);
            if (row.getLayoutParams() == null) {
                // Rows built without a parent may have no layout params; this gives them full
                // width and wrap-content height for measuring.
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // There are dividers only between rows. Three rows of 100 px with 2 px dividers give 300 +
        // 2 × 2 = 304, and an empty adapter gives 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
        // Asks for a new layout pass so the new height is applied.
        listView.requestLayout();
    }
}
