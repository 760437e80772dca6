/*
 * Back button of the detail page. It shows a fresh summary fragment, which reads the detail page's
 * shared selectedPosition in its initViews.
 */
package com.cylezo.android.htptest;

import android.view.View;

/**
 * open summary page
 *
 */
class OpenSummaryClickListener implements View.OnClickListener {

	final PaymentDetailFragment owner;

	OpenSummaryClickListener(PaymentDetailFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View arg0) {
		BaseTestFragment.mainActivity.showFragment(new PaymentSummaryFragment());
	}

}
