/*
 * First payment step page for fragment_test_payment_step_01. Back opens Payment5Fragment and next
 * opens PaymentStep2Fragment. Its NavConfig names Payment5Fragment as the secondary fragment.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;

public class PaymentStep1Fragment extends BaseTestFragment {

    ImageButton nextButton;
    ImageButton backButton;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_payment_step_01;
    }

    protected void initViews(){
        nextButton = (ImageButton) mainActivity.findViewById(R.id.test_payment_stepone_next);
        backButton = (ImageButton) mainActivity.findViewById(R.id.test_payment_stepone_back);

        backButton.setOnClickListener(new PaymentStep1BackListener(this));
        nextButton.setOnClickListener(new  PaymentStep1NextListener(this));
    }

    protected NavConfig getPageConfig(){
        NavConfig config = new NavConfig(this);
        // Matches the page that PaymentStep1BackListener opens; change both together if the step
        // order changes.
        config.secondaryFragment = new Payment5Fragment();
        return config;
    }
}
