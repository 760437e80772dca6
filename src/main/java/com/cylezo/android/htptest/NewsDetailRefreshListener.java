/*
 * Click handler on the news detail screen that either opens the news list or redraws the detail
 * views from the list captured at construction, using the fragment's current position.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.entity.NewsEntity;

import java.util.List;

class NewsDetailRefreshListener implements View.OnClickListener
{
    final NewsDetailFragment fragment;
    final List newsList;

    NewsDetailRefreshListener (NewsDetailFragment fragment, List newsList)
    {
        this.fragment = fragment;
        this.newsList = newsList;
    }

    @Override
    public void onClick (View view)
    {
        switch (view.getId ())
        {
            // Only the view-list button id navigates; any other view falls through to the redraw.
            case R.id.test_news_1_btn_view_list:
                BaseTestFragment.mainActivity.openFragment (new NewsListFragment ());
                break;

            default:
                fragment.titleView.setText (((NewsEntity) newsList.get (fragment.position)).getF_Title ());
                fragment.contentView.setText (((NewsEntity) newsList.get (fragment.position)).getF_Content ());
                // Same 14-character cut as in NewsDetailFragment: the four prefix characters plus
                // ten of the date.
                String dateStr = ("작성일 " + ((NewsEntity) newsList.get (fragment.position)).getF_RegDate ()).substring (0, 14);
                fragment.regDateView.setText (dateStr);
                break;
        }
    }
}
