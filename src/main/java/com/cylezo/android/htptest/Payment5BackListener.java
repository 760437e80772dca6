/*
 * Click handler that replaces the current page with a fresh PaymentStepFragment through the static
 * main activity in BaseTestFragment.
 */
package com.cylezo.android.htptest;

import android.view.View;

class Payment5BackListener implements View.OnClickListener {
    final Payment5Fragment fragment;

    Payment5BackListener(Payment5Fragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View view) {
        BaseTestFragment.mainActivity.showFragment(new PaymentStepFragment());
    }
}
