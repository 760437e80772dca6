/*
 * Forward counterpart of PageBackClickListener; the owner's activity field and
 * config.primaryFragment are read at click time, so both must be set before a click.
 */
package com.cylezo.android.htptest;

import android.view.View;

/**
 * Forward button handler that opens the config's primary fragment.
 */
class PageForwardClickListener implements View.OnClickListener {

	final BaseFragment owner;
	final PageNavConfig config;
	
	PageForwardClickListener(BaseFragment owner, PageNavConfig config) {
		this.owner = owner;
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		owner.activity.showFragment(config.primaryFragment);
	}
}
