/*
 * Start-button handler for PaymentStartFragment; each click moves to the next step by opening a
 * new PaymentStepFragment.
 */
package com.cylezo.android.htptest;

import android.view.View;

class PaymentStartClickListener implements View.OnClickListener
{
    final PaymentStartFragment fragment;

    PaymentStartClickListener (PaymentStartFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick (View v)
    {
        BaseTestFragment.mainActivity.openFragment (new PaymentStepFragment ());
    }
}
