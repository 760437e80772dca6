/*
 * Loads a news page for NewsListFragment: runSync fetches rows for the fragment's current
 * pageIndex and pageSize into newsItems, and onSyncResult wraps them in a new NewsAdapter on the
 * given ListView.
 */
package com.cylezo.android.htptest;

import android.content.Context;
import android.widget.ListView;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.gui.NewsAdapter;
import com.cylezo.android.htptest.utility.SyncTask;

class NewsListLoader extends SyncTask
{
    final NewsListFragment newsFragment;
    final ListView listView;

    NewsListLoader (NewsListFragment newsFragment, Context context, ListView listView)
    {
        super (context);
        this.newsFragment = newsFragment;
        this.listView = listView;
    }

    @Override
    protected boolean runSync ()
    {
        newsFragment.newsItems = RemoteService.getNewsLimit (newsFragment.pageIndex, newsFragment.pageSize);
        return false;
    }

    @Override
    protected boolean onSyncResult (boolean success)
    {
        // NewsListPageLoader later calls notifyDataSetChanged on this adapter after appending to
        // newsItems.
        newsFragment.adapter = new NewsAdapter (BaseTestFragment.mainActivity, newsFragment.newsItems);
        listView.setAdapter (newsFragment.adapter);
        return false;
    }
}
