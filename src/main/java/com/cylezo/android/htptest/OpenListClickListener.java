/*
 * On a click from the detail page, shows a new result list fragment whose spinner starts at
 * position 2, the Payment filter.
 */
package com.cylezo.android.htptest;

import android.view.View;

class OpenListClickListener implements View.OnClickListener {

	final PaymentDetailFragment owner;

	OpenListClickListener(PaymentDetailFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View arg0) {
		BaseTestFragment.mainActivity.showFragment(new TestResultListFragment(2));
	}

}
