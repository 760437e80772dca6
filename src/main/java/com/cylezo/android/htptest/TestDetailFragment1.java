/*
 * First detail page: it sets up the back button and makes the next button open AcceptStartDialog.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;

public class TestDetailFragment1 extends BaseTestFragment {

    ImageButton nextButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_detail_1;
    }

    @Override
    protected void initViews() {
        // Runs after the base class has wired navigation, so this back-button setup is the last
        // one applied.
        mainActivity.setupBackButton();
        nextButton = (ImageButton) mainActivity.findViewById(R.id.btn_tep2);
        nextButton.setOnClickListener(new NextButtonClickListener(this));
    }

    @Override
    protected NavConfig getPageConfig() {
        return new NavConfig(this);
    }
}
