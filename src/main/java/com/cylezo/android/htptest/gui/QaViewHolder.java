/*
 * Holds the views of one inbox row for QaAdapter.
 */
package com.cylezo.android.htptest.gui;

import android.view.View;
import android.widget.TextView;

class QaViewHolder{
    final QaAdapter adapter;

    TextView titleText;

    TextView dateText;

    View container;

    QaViewHolder(QaAdapter adapter){
        this.adapter = adapter;
    }
}
