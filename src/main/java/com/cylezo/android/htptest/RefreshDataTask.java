/*
 * Appends the next history page after a pull from the end of the list. runSync advances the page
 * through the fragment and, if it moved, fetches that page into pageItems and appends it to the
 * static historyList. onSyncResult then refreshes the adapter and ends the pull animation.
 */
package com.cylezo.android.htptest;

import android.content.Context;
import android.util.Log;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.utility.SyncTask;

class RefreshDataTask extends SyncTask {
    final RefreshListener refreshListener;

    RefreshDataTask(RefreshListener refreshListener, Context context) {
        super(context);
        this.refreshListener = refreshListener;
    }

    @Override
    protected boolean runSync() {
        if (refreshListener.fragment.advancePage()) {
            Log.d("-Lan", "index: " + HistoryListFragment.pageIndex);
            refreshListener.fragment.pageItems = RemoteService.getTestResultPayments(
                    HistoryListFragment.memberIdx, HistoryListFragment.pageIndex, HistoryListFragment.pageSize);
            // New items go to the end in the order the server returned them; a failed request adds
            // none.
            for (int i = 0; refreshListener.fragment.pageItems != null && i < refreshListener.fragment.pageItems.size(); i++) {
                HistoryListFragment.historyList.add(refreshListener.fragment.pageItems.get(i));
            }
        }
        return false;
    }

    @Override
    protected boolean onSyncResult(boolean type) {
        refreshListener.fragment.adapter.notifyDataSetChanged();
        refreshListener.listView.setAdapter(refreshListener.fragment.adapter);
        // Moves the list near its end; with 12 rows the selection goes to position 10.
        refreshListener.listView.setSelection(refreshListener.fragment.adapter.getCount() - 2);
        // The refresh indicator is ended here on every path, including when no page was added.
        refreshListener.fragment.listView.onRefreshComplete();


        return false;
    }
}
