/*
 * Loads the first history page into the list view. runSync fetches rows for the member, page index
 * and page size held in HistoryListFragment's statics and reports success as a non-null list.
 * onSyncResult builds a fresh PaymentResultAdapter on that list and stores it in the fragment for
 * later page appends.
 */
package com.cylezo.android.htptest;

import android.content.Context;
import android.widget.ListView;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.TestResult_PaymentEntity;
import com.cylezo.android.htptest.gui.PaymentResultAdapter;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SyncTask;

import java.util.ArrayList;

class LoadHistoryTask extends SyncTask {
    final HistoryListFragment fragment;
    final ListView listView;

    LoadHistoryTask(HistoryListFragment fragment, Context context, ListView listView) {
        super(context);
        this.fragment = fragment;
        this.listView = listView;
    }

    @Override
    protected boolean runSync() {
        HistoryListFragment.historyList = RemoteService.getTestResultPayments(HistoryListFragment.memberIdx, HistoryListFragment.pageIndex, HistoryListFragment.pageSize);
        return HistoryListFragment.historyList != null;
    }

    @Override
    protected boolean onSyncResult(boolean type) {
        // A failed request leaves no list; the page then shows empty, as a page with no rows does.
        if (!type) HistoryListFragment.historyList = new ArrayList<TestResult_PaymentEntity>();
        // RefreshDataTask later appends to this same list and notifies this adapter.
        fragment.adapter = new PaymentResultAdapter(BaseTestFragment.mainActivity, HistoryListFragment.historyList);
        listView.setAdapter(fragment.adapter);
        // An empty list, whether fetched or substituted, gets a no-result toast.
        if(HistoryListFragment.historyList.size() == 0)
            BHelper.showToast(BaseTestFragment.mainActivity, R.string.show_message_not_result);
        return false;
    }
}
