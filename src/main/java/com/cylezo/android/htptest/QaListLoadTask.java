/*
 * Loads one page of posts for a member and binds them to the given list view. runSync replaces the
 * fragment's qaList with the remote result for the fragment's current pageNo and qaType.
 * onSyncResult then builds a new QaAdapter over that list and sets it, so later appends to qaList
 * show through this adapter.
 */
package com.cylezo.android.htptest;

import android.content.Context;
import android.widget.ListView;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.gui.QaAdapter;
import com.cylezo.android.htptest.utility.SyncTask;

class QaListLoadTask extends SyncTask {
    final QaInboxFragment owner;
    final String memberIdx;
    final ListView listView;

    QaListLoadTask(QaInboxFragment owner, Context context, String memberIdx, ListView listView) {
        super(context);
        this.owner = owner;
        this.memberIdx = memberIdx;
        this.listView = listView;
    }

    @Override
    protected boolean runSync() {
        owner.qaList = RemoteService.getQaListLimit(memberIdx, owner.pageNo, owner.qaType);
        return false;
    }

    @Override
    protected boolean onSyncResult(boolean b) {
        owner.qaAdapter = new QaAdapter(BaseTestFragment.mainActivity, owner.qaList);
        listView.setAdapter(owner.qaAdapter);
        return false;
    }
}
