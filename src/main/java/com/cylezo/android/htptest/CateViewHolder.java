/*
 * Caches the icon, label and check views of one item_cate row in the row's tag, so CateAdapter
 * skips repeated view lookups.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CateViewHolder {

    final CateAdapter adapter;

    ImageView icon;
    TextView label;
    View checkView;

    CateViewHolder(CateAdapter adapter) {

        this.adapter = adapter;
    }
}
