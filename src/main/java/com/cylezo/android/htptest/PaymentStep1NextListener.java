/*
 * Next handler for the first payment step: replaces the page with a new PaymentStep2Fragment
 * through mainActivity.
 */
package com.cylezo.android.htptest;

import android.view.View;

class PaymentStep1NextListener implements View.OnClickListener {
    final PaymentStep1Fragment fragment;

    PaymentStep1NextListener(PaymentStep1Fragment testPayment1Fragment) {
        fragment = testPayment1Fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mainActivity.showFragment(new PaymentStep2Fragment());
    }
}
