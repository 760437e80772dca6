/*
 * Listener for the last list row becoming visible; onLastItemVisible has an empty body, so
 * reaching the end starts nothing here.
 */
package com.cylezo.android.htptest;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final HistoryListFragment fragment;

    LastItemListener(HistoryListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onLastItemVisible() {
    }
}
