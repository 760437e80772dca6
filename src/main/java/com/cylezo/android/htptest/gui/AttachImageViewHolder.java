/*
 * Caches a row's views once after inflation so getView can rebind without looking them up again;
 * AttachImageAdapter fills every field right after creating it.
 */
package com.cylezo.android.htptest.gui;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Image, two buttons and two text views of one AttachImageAdapter row.
 */
class AttachImageViewHolder {
    final AttachImageAdapter owner;

    ImageView imageView;
    /**
     * Left opens the gallery and right the camera, by the ids assigned in getView.
     */
    ImageButton leftButton;
    ImageButton rightButton;

    TextView primaryText;
    TextView secondaryText;

    AttachImageViewHolder(AttachImageAdapter owner) {
        this.owner = owner;
    }
}
