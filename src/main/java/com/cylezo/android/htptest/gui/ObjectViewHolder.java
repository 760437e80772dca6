/*
 * Caches the views of one object cell for ObjectAdapter so they are not looked up again when the
 * cell is reused.
 */
package com.cylezo.android.htptest.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ObjectViewHolder {
    final ObjectAdapter adapter;

    ImageView image;

    TextView nameText;

    TextView orderText;

    View selectedOverlay;

    ObjectViewHolder(ObjectAdapter adapter){
        this.adapter = adapter;
    }
}
