/*
 * Appends the next news page during a pull-to-refresh. runSync advances the fragment's page and
 * adds the fetched rows to newsItems, and onSyncResult refreshes the adapter, scrolls near the end
 * and ends the refresh state.
 */
package com.cylezo.android.htptest;

import android.content.Context;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.NewsEntity;
import com.cylezo.android.htptest.utility.SyncTask;

import java.util.List;

class NewsListPageLoader extends SyncTask
{
    final NewsListRefreshListener refreshListener;

    NewsListPageLoader (NewsListRefreshListener refreshListener, Context context)
    {
        super (context);
        this.refreshListener = refreshListener;
    }

    @Override
    protected boolean runSync ()
    {
        // When advancePage refuses because no rows remain, nothing is fetched and newsItems stays
        // unchanged.
        if (refreshListener.newsFragment.advancePage ())
        {
            List list = RemoteService.getNewsLimit (refreshListener.newsFragment.pageIndex, refreshListener.newsFragment.pageSize);
            // Rows are appended to the existing list, so earlier pages stay in place.
            for (int i = 0; i < list.size (); i++)
                refreshListener.newsFragment.newsItems.add ((NewsEntity) list.get (i));
        }

        return false;
    }

    @Override
    protected boolean onSyncResult (boolean success)
    {
        refreshListener.newsFragment.adapter.notifyDataSetChanged ();
        refreshListener.listView.setAdapter (refreshListener.newsFragment.adapter);
        // Selects the second-to-last row; for example, 20 rows give selection 18.
        refreshListener.listView.setSelection (refreshListener.newsFragment.adapter.getCount () - 2);

        // Ends the refresh on the outer PullToRefreshListView, not on the inner ListView used
        // above.
        refreshListener.newsFragment.listView.onRefreshComplete ();

        return false;
    }
}
