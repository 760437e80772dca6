/*
 * Shows the about-us layout, sets up the activity's back button when its views are initialised,
 * and returns a navigation config built only from this fragment.
 */
package com.cylezo.android.htptest;

public class AboutUsFragment extends BaseTestFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_aboutus;
    }

    @Override
    protected void initViews() {
        mainActivity.setupBackButton();
    }

    @Override
    protected NavConfig getPageConfig() {
        NavConfig config = new NavConfig(this);
        return config;
    }
}
