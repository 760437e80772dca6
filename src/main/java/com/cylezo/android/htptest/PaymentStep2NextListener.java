/*
 * Next handler for the second payment step: replaces the page with a new PaymentStep3Fragment
 * through mainActivity.
 */
package com.cylezo.android.htptest;

import android.view.View;

class PaymentStep2NextListener implements View.OnClickListener {
    final PaymentStep2Fragment fragment;

    PaymentStep2NextListener(PaymentStep2Fragment testPayment2Fragment) {
        fragment = testPayment2Fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mainActivity.showFragment(new PaymentStep3Fragment());
    }
}
