/*
 * Caches the views of one line row so LineAdapter can skip repeated view lookups.
 */
package com.cylezo.android.htptest.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class LineViewHolder{
    final LineAdapter adapter;

    LineViewHolder(LineAdapter adapter){
        this.adapter = adapter;
    }

    TextView titleText;

    ImageView lineImage;

    View lineLayout;
}
