/*
 * Handles a tap on the result list. It stores the tapped item's index and type name in the list
 * fragment's statics. It then opens the payment summary for "Payment" items and a history detail
 * page for any other type.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.AdapterView;

class ResultItemClickListener implements AdapterView.OnItemClickListener {

	final TestResultListFragment owner;

	ResultItemClickListener(TestResultListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			// The click position is one ahead of the list index; for example, position 1 selects
			// testTypes item 0.
			TestResultListFragment.selectedPosition = arg2 - 1;
			TestResultListFragment.typeFilter = TestResultListFragment.testTypes.get(TestResultListFragment.selectedPosition).getName();

			if (TestResultListFragment.typeFilter.equals("Payment")) {
				// payment result summary page
				BaseTestFragment.mainActivity.showFragment(new PaymentSummaryFragment());

			} else {
				// detail result page
				BaseTestFragment.mainActivity.showFragment(new HistoryDetailFragment(1));
			}
	}

}
