/*
 * Opens the payment detail page for the summary fragment's current result, which is the one
 * loadResults last stored.
 */
package com.cylezo.android.htptest;

import android.view.View;

/**
 * open detail page
 *
 */
class OpenDetailClickListener implements View.OnClickListener {

	final PaymentSummaryFragment owner;

	OpenDetailClickListener(PaymentSummaryFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View arg0) {
		BaseTestFragment.mainActivity.showFragment(new PaymentDetailFragment(owner.result));
	}

}
