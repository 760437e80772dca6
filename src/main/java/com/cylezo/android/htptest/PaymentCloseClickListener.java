package com.cylezo.android.htptest;

import android.view.View;

/**
 * Passes null to showFragment instead of a page.
 */
class PaymentCloseClickListener implements View.OnClickListener
{
    final PaymentBottomFragment fragment;

    PaymentCloseClickListener (PaymentBottomFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick (View v)
    {
        BaseTestFragment.mainActivity.showFragment (null);
    }
}
