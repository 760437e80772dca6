/*
 * Holds the single image view of one payment image row.
 */
package com.cylezo.android.htptest.gui;

import android.widget.ImageView;

class PaymentImageViewHolder {
    final PaymentImageAdapter adapter;
    ImageView image;
    PaymentImageViewHolder(PaymentImageAdapter adapter){
        this.adapter = adapter;
    }
}
