/*
 * Fourth payment step page for fragment_test_payment_step_04. Back opens PaymentStep3Fragment, and
 * next goes through PaymentStep4NextListener's upload check. Its NavConfig names
 * PaymentStep3Fragment as the secondary fragment.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;

public class PaymentStep4Fragment extends BaseTestFragment {
    ImageButton nextButton;
    ImageButton backButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_payment_step_04;
    }

    protected void initViews(){
        nextButton = (ImageButton) mainActivity.findViewById(R.id.test_payment_step4_next);
        backButton = (ImageButton) mainActivity.findViewById(R.id.test_payment_step4_back);

        backButton.setOnClickListener(new PaymentStep4BackListener(this));
        nextButton.setOnClickListener(new PaymentStep4NextListener(this));
    }

    @Override
    protected NavConfig getPageConfig(){
        NavConfig config = new NavConfig(this);
        // Same target as PaymentStep4BackListener; keep the two aligned when steps are reordered.
        config.secondaryFragment = new PaymentStep3Fragment();
        return config;
    }
}
