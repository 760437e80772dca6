/*
 * Opens the detail screen for a tapped news row, passing the row position to it in the arguments
 * bundle.
 */
package com.cylezo.android.htptest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

class NewsItemClickListener implements AdapterView.OnItemClickListener
{
    final NewsListFragment newsFragment;

    NewsItemClickListener (NewsListFragment newsFragment)
    {
        this.newsFragment = newsFragment;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id)
    {
        Bundle bundle = new Bundle ();
        // The raw adapter position is passed on; NewsDetailFragment subtracts one before indexing
        // the news list.
        bundle.putInt ("position", position);

        Fragment fragment = new NewsDetailFragment ();
        fragment.setArguments (bundle);

        BaseTestFragment.mainActivity.openFragment (fragment);
    }
}
