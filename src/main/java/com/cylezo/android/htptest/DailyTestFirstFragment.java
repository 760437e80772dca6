/*
 * Intro page of the daily test. Its navigation config points the start button at a new
 * DailyTestFragment, and it sets up the activity's back button with its views.
 */
package com.cylezo.android.htptest;

public class DailyTestFirstFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_daily_1;
    }

    @Override
    protected void configure(PageNavConfig config) {
        config.primaryFragment = new DailyTestFragment();
        config.buttonId = R.id.ibtn_test_start;
    }

    @Override
    protected void setupViews() {
        activity.setupBackButton();
    }
}
