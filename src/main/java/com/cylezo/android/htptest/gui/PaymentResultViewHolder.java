/*
 * Holds the views of one payment date row for PaymentResultAdapter.
 */
package com.cylezo.android.htptest.gui;

import android.view.View;
import android.widget.TextView;

class PaymentResultViewHolder{
    final PaymentResultAdapter adapter;

    TextView typeText;

    TextView dateText;

    View dateLayout;

    PaymentResultViewHolder(PaymentResultAdapter adapter){
        this.adapter = adapter;
    }
}
