package com.cylezo.android.htptest;

import android.view.View;

/**
 * Back shows PaymentBottomFragment as a sheet over the page, through showDialog.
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
        BaseTestFragment.mainActivity.showDialog (new PaymentBottomFragment ());
    }
}
