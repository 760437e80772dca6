package com.cylezo.android.htptest;

/**
 * Called when the last news item becomes visible; does nothing.
 */
class NewsListEndListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener
{
    final NewsListFragment newsFragment;

    NewsListEndListener (NewsListFragment newsFragment)
    {
        this.newsFragment = newsFragment;
    }

    /**
     * Left empty; the refresh listener loads more pages.
     */
    @Override
    public void onLastItemVisible ()
    {
    }
}
