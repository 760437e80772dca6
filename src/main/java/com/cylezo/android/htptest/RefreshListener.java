/*
 * Starts a RefreshDataTask each time the user pulls the history list to refresh, sharing the
 * fragment and the inner ListView that the task updates.
 */
package com.cylezo.android.htptest;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final HistoryListFragment fragment;
    final ListView listView;


    RefreshListener(HistoryListFragment fragment, ListView listView) {
        this.fragment = fragment;
        this.listView = listView;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        new RefreshDataTask(this, BaseTestFragment.mainActivity);
    }
}
