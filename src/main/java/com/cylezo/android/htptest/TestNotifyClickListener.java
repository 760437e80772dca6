/*
 * Handler for the results button of TestNotifyFragment; each click opens a new HistoryListFragment
 * through the shared mainActivity.
 */
package com.cylezo.android.htptest;

import android.view.View;

class TestNotifyClickListener implements View.OnClickListener
{
    final TestNotifyFragment fragment;

    TestNotifyClickListener (TestNotifyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick (View v)
    {
        BaseTestFragment.mainActivity.openFragment (new HistoryListFragment ());
    }
}
