/*
 * Second payment screen with two buttons: back shows PaymentBottomFragment as a sheet through
 * PaymentStepBackListener, and start opens Payment5Fragment through PaymentStepStartListener.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;

public class PaymentStepFragment extends BaseTestFragment
{
    ImageButton startButton;
    ImageButton backButton;

    @Override
    protected int getLayoutId ()
    {
        return R.layout.fragment_test_payment_2;
    }

    @Override
    protected void initViews ()
    {
        startButton = (ImageButton) mainActivity.findViewById (R.id.test_payment_2_start);
        backButton = (ImageButton) mainActivity.findViewById (R.id.ibtn_payment2_back);

        backButton.setOnClickListener (new PaymentStepBackListener (this));
        startButton.setOnClickListener (new PaymentStepStartListener (this));
    }

    @Override
    protected NavConfig getPageConfig ()
    {
        NavConfig config = new NavConfig (this);
        // Registers PaymentStartFragment as the secondary fragment in this page's navigation
        // config.
        config.secondaryFragment = new PaymentStartFragment ();
        return config;
    }
}
