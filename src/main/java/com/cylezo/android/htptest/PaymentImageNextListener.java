package com.cylezo.android.htptest;

import android.view.View;

/**
 * Opens PaymentBottomFragment as a dialog, building a new instance on every click.
 */
class PaymentImageNextListener implements View.OnClickListener {
    // Reference to the fragment instance
    final PaymentImageFragment fragment;

    // Constructor to receive the fragment instance
    PaymentImageNextListener(PaymentImageFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View view) {
        fragment.activity.showDialog(new PaymentBottomFragment());

    }
}
