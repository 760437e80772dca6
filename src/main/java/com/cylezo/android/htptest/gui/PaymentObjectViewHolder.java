/*
 * Caches the views of one payment result row, including the detail block and bottom border that
 * PaymentObjectAdapter hides at position 2.
 */
package com.cylezo.android.htptest.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PaymentObjectViewHolder {
    final PaymentObjectAdapter adapter;

    TextView header;
    TextView result;
    TextView meaning;
    TextView explain;
    TextView note;
    TextView explainTitle;
    ImageView uploadImage;

    View detailLayout;
    View borderView;

    PaymentObjectViewHolder(PaymentObjectAdapter adapter){
        this.adapter = adapter;
    }

}
