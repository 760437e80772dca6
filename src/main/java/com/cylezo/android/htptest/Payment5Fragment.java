/*
 * Payment screen that inflates fragment_test_payment_5 and wires two image buttons. Start goes to
 * Payment5StartListener and back goes to Payment5BackListener. Its NavConfig names
 * PaymentStartFragment as the secondary fragment.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;

public class Payment5Fragment extends BaseTestFragment {

    private ImageButton startButton;
    private ImageButton backButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_payment_5;
    }

    @Override
    protected void initViews() {
        // Both lookups search the activity's view tree, so if the layout is not attached yet they
        // return null and the setOnClickListener calls below throw.
        startButton = (ImageButton) mainActivity.findViewById(R.id.ibtn_payment3_start);
        backButton = (ImageButton) mainActivity.findViewById(R.id.ibtn_payment3_back);

        startButton.setOnClickListener(new Payment5StartListener(this));
        backButton.setOnClickListener(new Payment5BackListener(this));
    }

    @Override
    protected NavConfig getPageConfig() {
        NavConfig result = new NavConfig(this);
        result.secondaryFragment = new PaymentStartFragment();
        return result;
    }
}
