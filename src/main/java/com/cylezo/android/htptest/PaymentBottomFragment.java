/*
 * Payment sheet with a bottom image and a close view: the image opens the next sheet through
 * PaymentBottomClickListener, and the close view clears the sheet through
 * PaymentCloseClickListener.
 */
package com.cylezo.android.htptest;

import android.widget.ImageView;

public class PaymentBottomFragment extends BaseTestFragment
{
    private ImageView bottomImage;

    @Override
    protected int getLayoutId ()
    {
        return R.layout.fragment_test_payment_3;
    }

    @Override
    protected void initViews ()
    {
        bottomImage = (ImageView) mainActivity.findViewById (R.id.ibtn_payment_3_bottom);
        bottomImage.setOnClickListener (new PaymentBottomClickListener (this));

        PaymentCloseClickListener closeListener = new PaymentCloseClickListener (this);
        // The close view is bound by id with no cast, since setOnClickListener exists on every
        // View.
        mainActivity.findViewById (R.id.tvClose).setOnClickListener (closeListener);
    }

    @Override
    protected NavConfig getPageConfig ()
    {
        // No nav config; this sheet is shown through showDialog.
        return null;
    }
}
