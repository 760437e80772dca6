/*
 * Forward counterpart of NavBackClickListener: the click reads only the config and goes through
 * the static BaseTestFragment.mainActivity, which must be set before it.
 */
package com.cylezo.android.htptest;

import android.view.View;

/**
 * Moves to the config's primary fragment through the shared main activity.
 */
class NavForwardClickListener implements View.OnClickListener {

	final BaseTestFragment fragment;
	/**
	 * A primaryFragment reassigned after construction takes effect on the next click.
	 */
	final NavConfig config;
	
	NavForwardClickListener(BaseTestFragment fragment, NavConfig config) {
		this.fragment = fragment;
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		// Reuses the fragment instance stored in the config each time it is clicked.
		BaseTestFragment.mainActivity.showFragment(config.primaryFragment);
	}

}
