/*
 * Back button of a BaseFragment page; the owner's activity field and config.secondaryFragment are
 * both read at click time, so both must be set by then.
 */
package com.cylezo.android.htptest;

import android.view.View;

/**
 * Back button handler that opens the config's secondary fragment.
 */
class PageBackClickListener implements View.OnClickListener {

	final BaseFragment owner;
	final PageNavConfig config;
	
	PageBackClickListener(BaseFragment owner, PageNavConfig config) {
		this.owner = owner;
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		owner.activity.showFragment(config.secondaryFragment);
	}
}
