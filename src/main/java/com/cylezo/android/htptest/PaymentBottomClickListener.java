package com.cylezo.android.htptest;

import android.view.View;

/**
 * Opens PaymentImageFragment through showFragment.
 */
class PaymentBottomClickListener implements View.OnClickListener
{
    final PaymentBottomFragment fragment;

    PaymentBottomClickListener (PaymentBottomFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick (View v)
    {
        BaseTestFragment.mainActivity.showFragment (new PaymentImageFragment ());
    }
}
