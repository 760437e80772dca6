/*
 * Next handler for the third payment step: replaces the page with a new PaymentStep4Fragment
 * through mainActivity.
 */
package com.cylezo.android.htptest;

import android.view.View;

class PaymentStep3NextListener implements View.OnClickListener {
    final PaymentStep3Fragment fragment;

    PaymentStep3NextListener(PaymentStep3Fragment testPayment3Fragment) {
        fragment = testPayment3Fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mainActivity.showFragment(new PaymentStep4Fragment());
    }
}
