/*
 * Click handler for the three history tab buttons on the news detail screen: each button id opens
 * a fresh instance of its screen through mainActivity, and clicks from any other view are ignored.
 */
package com.cylezo.android.htptest;

import android.view.View;

class NewsDetailNavListener implements View.OnClickListener
{
    final NewsDetailFragment fragment;

    NewsDetailNavListener (NewsDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick (View view)
    {
        // Dispatch is by view id, so one instance serves all three buttons; a new fragment is
        // built on every click.
        switch (view.getId ())
        {
            case R.id.history_btn_upload:
                BaseTestFragment.mainActivity.openFragment (new HistoryListFragment ());
                break;

            case R.id.history_btn_test_result:
                BaseTestFragment.mainActivity.openFragment (new TestResultListFragment ());
                break;

            case R.id.history_btn_notification:
                BaseTestFragment.mainActivity.openFragment (new NewsListFragment ());
                break;

            default:
                break;
        }
    }
}
