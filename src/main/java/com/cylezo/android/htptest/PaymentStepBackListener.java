package com.cylezo.android.htptest;

import android.view.View;

/**
 * Back uses showFragment, not openFragment.
 */
class PaymentStepBackListener implements View.OnClickListener
{
    final PaymentStepFragment fragment;

    PaymentStepBackListener (PaymentStepFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick (View v)
    {
        BaseTestFragment.mainActivity.showFragment (new PaymentBottomFragment ());
    }
}
