/*
 * Holds the views of one news row, filled by NewsAdapter.getView.
 */
package com.cylezo.android.htptest.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder{
    final NewsAdapter adapter;

    TextView titleText;

    TextView dateText;

    ImageView detailImage;

    View container;

    NewsViewHolder(NewsAdapter adapter){
        this.adapter = adapter;
    }
}
