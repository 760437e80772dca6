/*
 * Third payment step page for fragment_test_payment_step_03. Back opens PaymentStep2Fragment and
 * next opens PaymentStep4Fragment. Its NavConfig names PaymentStep2Fragment as the secondary
 * fragment.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;

public class PaymentStep3Fragment extends BaseTestFragment {
    ImageButton nextButton;
    ImageButton backButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_payment_step_03;
    }

    protected void initViews(){
        nextButton = (ImageButton) mainActivity.findViewById(R.id.test_payment_step3_next);
        backButton = (ImageButton) mainActivity.findViewById(R.id.test_payment_step3_back);

        backButton.setOnClickListener(new PaymentStep3BackListener(this));
        nextButton.setOnClickListener(new PaymentStep3NextListener(this));
    }

    @Override
    protected NavConfig getPageConfig(){
        NavConfig config = new NavConfig(this);
        // Same target as PaymentStep3BackListener; keep the two aligned when steps are reordered.
        config.secondaryFragment = new PaymentStep2Fragment();
        return config;
    }
}
