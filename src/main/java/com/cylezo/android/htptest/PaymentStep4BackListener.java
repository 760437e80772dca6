/*
 * Back handler for the fourth payment step: replaces the page with a new PaymentStep3Fragment
 * through mainActivity.
 */
package com.cylezo.android.htptest;

import android.view.View;

class PaymentStep4BackListener implements View.OnClickListener {
    final PaymentStep4Fragment fragment;

    PaymentStep4BackListener(PaymentStep4Fragment testPayment4Fragment) {
        fragment = testPayment4Fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mainActivity.showFragment(new PaymentStep3Fragment());
    }
}
