/*
 * A page that only shows the fade background layout, with no view setup and no navigation config.
 */
package com.cylezo.android.htptest;

public class FadeBackgroundFragment extends BaseTestFragment {

	public FadeBackgroundFragment() {}

	@Override
	protected int getLayoutId() {
		return R.layout.fade_description_bg_fragment;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected NavConfig getPageConfig() {
		return null;
	}
}
