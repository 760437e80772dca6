/*
 * Receives the pull-to-refresh list's last-item-visible event for a result list fragment; the
 * callback takes no action.
 */
package com.cylezo.android.htptest;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener {

	final TestResultListFragment owner;

	LastItemVisibleListener(TestResultListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onLastItemVisible() {
	}

}
