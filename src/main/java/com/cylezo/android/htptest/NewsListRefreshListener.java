/*
 * Holds the news fragment and its inner ListView for NewsListPageLoader, and starts one new loader
 * on each refresh gesture.
 */
package com.cylezo.android.htptest;

import android.widget.ListView;

class NewsListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>
{
    final NewsListFragment newsFragment;
    final ListView listView;

    NewsListRefreshListener (NewsListFragment newsFragment, ListView listView)
    {
        this.newsFragment = newsFragment;
        this.listView = listView;
    }

    @Override
    public void onRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView)
    {
        // Passing this listener gives the loader access to both the fragment and the inner list.
        new NewsListPageLoader (this, BaseTestFragment.mainActivity);
    }
}
