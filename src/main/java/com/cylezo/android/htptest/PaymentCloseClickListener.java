/*
 * Click handler that PaymentBottomFragment binds to its tvClose view; it acts only through the
 * shared mainActivity.
 */
package com.cylezo.android.htptest;

import android.view.View;

/**
 * Closes the sheet: passes null to showDialog.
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
        BaseTestFragment.mainActivity.showDialog (null);
    }
}
