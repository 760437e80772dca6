/*
 * Second payment step page for fragment_test_payment_step_02. Back opens PaymentStep1Fragment and
 * next opens PaymentStep3Fragment. Its NavConfig names PaymentStep1Fragment as the secondary
 * fragment.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;

public class PaymentStep2Fragment extends BaseTestFragment {
    ImageButton nextButton;
    ImageButton backButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_payment_step_02;
    }

    protected void initViews(){
        nextButton = (ImageButton) mainActivity.findViewById(R.id.test_payment_step2_next);
        backButton = (ImageButton) mainActivity.findViewById(R.id.test_payment_step2_back);

        backButton.setOnClickListener(new PaymentStep2BackListener(this));
        nextButton.setOnClickListener(new PaymentStep2NextListener(this));
    }

    @Override
    protected NavConfig getPageConfig(){
        NavConfig config = new NavConfig(this);
        // Same target as PaymentStep2BackListener; keep the two aligned when steps are reordered.
        config.secondaryFragment = new PaymentStep1Fragment();
        return config;
    }
}
