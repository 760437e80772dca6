/*
 * Fetches the next page of inbox posts and appends them to the list already bound to the adapter;
 * owner.owner is the inbox fragment, reached through the refresh listener.
 */
package com.cylezo.android.htptest;

import android.content.Context;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.QaEntity;
import com.cylezo.android.htptest.utility.SyncTask;

import java.util.List;

class QaMoreLoadTask extends SyncTask {
    final QaRefreshListener owner;

    QaMoreLoadTask(QaRefreshListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected boolean runSync() {
        // pageNo is advanced before the request, so "1" becomes "2" and each pull asks for the
        // following page.
        int no = Integer.parseInt(owner.owner.pageNo);
        no++;
        owner.owner.pageNo = String.valueOf(no);

        List<QaEntity> listTmp = RemoteService.getQaListLimit(owner.memberIdx, owner.owner.pageNo, owner.owner.qaType);
        // New posts are added one by one to the existing list, so the adapter built over it sees
        // them without being rebuilt.
        for (int i = 0; i < listTmp.size(); i++) {
            owner.owner.qaList.add(listTmp.get(i));
        }
        return false;
    }

    @Override
    protected boolean onSyncResult(boolean b) {
        owner.owner.qaAdapter.notifyDataSetChanged();
        owner.listView.setAdapter(owner.owner.qaAdapter);
        // Scrolls to the row two places before the adapter's count, then ends the pull animation.
        owner.listView.setSelection(owner.owner.qaAdapter.getCount() - 2);
        owner.owner.listView.onRefreshComplete();
        return false;
    }
}
