/*
 * Bottom bar of the summary page. It picks the target page from the clicked view's id: the upload
 * history list, the full result list or the news list. Any other id does nothing.
 */
package com.cylezo.android.htptest;

import android.view.View;

class SummaryNavigationClickListener implements View.OnClickListener {

	final PaymentSummaryFragment owner;

	SummaryNavigationClickListener(PaymentSummaryFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		switch (id) {
		case R.id.history_btn_upload:
			// switch to upload
			BaseTestFragment.mainActivity.showFragment(new HistoryListFragment());
			break;
		case R.id.history_btn_test_result:
			// switch to result list
			BaseTestFragment.mainActivity.showFragment(new TestResultListFragment());
			break;
		case R.id.history_btn_notification:
			// switch to notifications
			BaseTestFragment.mainActivity.showFragment(new NewsListFragment());
			break;
		}
	}

}
