/*
 * Pull-to-refresh handler for the inbox list. Each pull creates a QaMoreLoadTask, which reads this
 * listener's memberIdx and listView, and reaches the inbox fragment through owner.
 */
package com.cylezo.android.htptest;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class QaRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final QaInboxFragment owner;
    final String memberIdx;
    final ListView listView;

    QaRefreshListener(QaInboxFragment owner, String memberIdx, ListView listView) {
        this.owner = owner;
        this.memberIdx = memberIdx;
        this.listView = listView;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        new QaMoreLoadTask(this, BaseTestFragment.mainActivity);
    }
}
