/*
 * Close handler: calls the owning fragment's activity showDialog with null instead of building a
 * dialog.
 */
package com.cylezo.android.htptest;

import android.view.View;

class PaymentImageCloseListener implements View.OnClickListener {
    final PaymentImageFragment fragment;

    PaymentImageCloseListener(PaymentImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.activity.showDialog(null);
    }
}
