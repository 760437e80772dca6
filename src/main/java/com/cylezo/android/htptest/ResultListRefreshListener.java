/*
 * Pull-to-refresh handler of the test result list: each refresh gesture makes a TestResultLoader
 * that receives this listener, which carries the fragment and list view, along with the static
 * main activity.
 */
package com.cylezo.android.htptest;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ResultListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final TestResultListFragment owner;
	final ListView actualListView;

	ResultListRefreshListener(TestResultListFragment fragment, ListView actualListView) {
		this.owner = fragment;
		this.actualListView = actualListView;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pulling up at the end of the list starts TestResultLoader, with this listener as its
		// owner.
		new TestResultLoader(this, BaseTestFragment.mainActivity);
	}

}
