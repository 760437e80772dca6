/*
 * The click reads only the config, not the fragment field, and goes through BaseTestFragment's
 * static mainActivity, which must be set before any click.
 */
package com.cylezo.android.htptest;

import android.view.View;

/**
 * Moves to the config's secondary fragment through the shared main activity.
 */
class NavBackClickListener implements View.OnClickListener {

	final BaseTestFragment fragment;
	/**
	 * Read at every click, so a secondaryFragment changed after construction is where back goes.
	 */
	final NavConfig config;
	
	NavBackClickListener(BaseTestFragment fragment, NavConfig config) {
		this.fragment = fragment;
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		// The target fragment comes from the config built by the page, not from the fragment
		// field.
		BaseTestFragment.mainActivity.showFragment(config.secondaryFragment);
	}
}
