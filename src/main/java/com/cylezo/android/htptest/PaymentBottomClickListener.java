/*
 * Click handler for the bottom image of PaymentBottomFragment, which wires it up in its initViews.
 */
package com.cylezo.android.htptest;

import android.view.View;

/**
 * Opens PaymentImageFragment in the sheet, through showDialog.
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
        // A new PaymentImageFragment is built on every click.
        BaseTestFragment.mainActivity.showDialog (new PaymentImageFragment ());
    }
}
