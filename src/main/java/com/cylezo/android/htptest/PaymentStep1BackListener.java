/*
 * Back handler for the first payment step: shows a new Payment5Fragment through the fragment's
 * mainActivity reference.
 */
package com.cylezo.android.htptest;

import android.view.View;

class PaymentStep1BackListener implements View.OnClickListener {
    final PaymentStep1Fragment fragment;

    PaymentStep1BackListener(PaymentStep1Fragment testPayment1Fragment) {
        fragment = testPayment1Fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mainActivity.showFragment(new Payment5Fragment());
    }
}
