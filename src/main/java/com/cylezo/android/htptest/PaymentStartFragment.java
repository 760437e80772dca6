/*
 * First payment screen: it shows its layout and binds the start button to
 * PaymentStartClickListener, which opens PaymentStepFragment.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;

public class PaymentStartFragment extends BaseTestFragment
{
    ImageButton startButton;

    @Override
    protected int getLayoutId ()
    {
        return R.layout.fragment_test_payment_1;
    }

    @Override
    protected void initViews ()
    {
        startButton = (ImageButton) mainActivity.findViewById (R.id.ibtn_payment1_start);
        startButton.setOnClickListener (new PaymentStartClickListener (this));
    }

    @Override
    protected NavConfig getPageConfig ()
    {
        // Default navigation config with no secondary fragment set.
        return new NavConfig (this);
    }
}
