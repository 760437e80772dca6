package com.cylezo.android.htptest;

import android.view.View;

class PaymentImageCloseListener implements View.OnClickListener {
    final PaymentImageFragment self;

    PaymentImageCloseListener(PaymentImageFragment payment4p1Fragment) {
        this.self = payment4p1Fragment;
    }

    @Override
    public void onClick(View view) {
        // Bound to the close label. It passes null to showDialog instead of a new dialog.
        self.activity.showDialog(null);
    }
}
