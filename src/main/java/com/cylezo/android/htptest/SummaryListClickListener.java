/*
 * List button of the summary page. It opens a new result list fragment with its spinner set to
 * position 2, the Payment filter.
 */
package com.cylezo.android.htptest;

import android.view.View;

class SummaryListClickListener implements View.OnClickListener {

	final PaymentSummaryFragment owner;

	SummaryListClickListener(PaymentSummaryFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View arg0) {
		BaseTestFragment.mainActivity.showFragment(new TestResultListFragment(2));
	}

}
