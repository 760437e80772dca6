/*
 * Start-button handler for PaymentStepFragment; each click opens a new Payment5Fragment through
 * the shared mainActivity.
 */
package com.cylezo.android.htptest;

import android.view.View;

class PaymentStepStartListener implements View.OnClickListener
{
    final PaymentStepFragment fragment;

    PaymentStepStartListener (PaymentStepFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick (View v)
    {
        BaseTestFragment.mainActivity.openFragment (new Payment5Fragment ());
    }
}
