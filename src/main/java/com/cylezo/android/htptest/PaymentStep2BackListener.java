/*
 * Back handler for the second payment step: replaces the page with a new PaymentStep1Fragment
 * through mainActivity.
 */
package com.cylezo.android.htptest;

import android.view.View;

class PaymentStep2BackListener implements View.OnClickListener {
    final PaymentStep2Fragment fragment;

    PaymentStep2BackListener(PaymentStep2Fragment testPayment2Fragment) {
        fragment = testPayment2Fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mainActivity.showFragment(new PaymentStep1Fragment());
    }
}
