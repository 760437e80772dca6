/*
 * Shows one news item chosen by list position: initViews fetches the whole news list from
 * RemoteService, subtracts one from the "position" argument to get an index, and fills the title,
 * content and date views. The view-list button and the three history tabs get listeners that reuse
 * this fragment's views and position.
 */
package com.cylezo.android.htptest;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.NewsEntity;

import java.util.List;

public class NewsDetailFragment extends BaseTestFragment
{
    TextView titleView;
    TextView contentView;
    TextView regDateView;
    ImageButton viewListButton;

    private ImageButton uploadButton;
    private ImageButton resultButton;
    private ImageButton notifyButton;

    /**
     * Zero-based index into the news list; it stays 0 when no arguments were set, and
     * NewsDetailRefreshListener reads it as well.
     */
    int position=0;

    @Override
    protected int getLayoutId ()
    {
        return R.layout.fragment_test_news_1_detail;
    }

    @Override
    protected void initViews ()
    {
        contentView = (TextView) mainActivity.findViewById (R.id.test_news_tv_content);
        titleView = (TextView) mainActivity.findViewById (R.id.test_news_tv_title);
        regDateView = (TextView) mainActivity.findViewById (R.id.test_news_tv_regdate);

        viewListButton = (ImageButton) mainActivity.findViewById (R.id.test_news_1_btn_view_list);

        uploadButton = (ImageButton) mainActivity.findViewById (R.id.history_btn_upload);
        resultButton = (ImageButton) mainActivity.findViewById (R.id.history_btn_test_result);
        notifyButton = (ImageButton) mainActivity.findViewById (R.id.history_btn_notification);
        // Marks the notification tab as the active one on this screen.
        notifyButton.setSelected (true);

        List newsList = RemoteService.getNews ();
        Bundle args = getArguments ();
        // Example: a "position" of 3 selects index 2; Bundle.getInt returns 0 for a missing key,
        // which gives -1.
        if (args != null)
            position = args.getInt ("position") - 1;

        titleView.setText (((NewsEntity) newsList.get (position)).getF_Title ());
        contentView.setText (((NewsEntity) newsList.get (position)).getF_Content ());
        // The prefix "작성일 " is four characters long, so substring(0, 14) keeps the prefix plus the
        // first ten characters of the registration date; a shorter date makes substring throw.
        String dateStr = ("작성일 " + ((NewsEntity) newsList.get (position)).getF_RegDate ()).substring (0, 14);
        regDateView.setText (dateStr);

        // The listener receives this same list object, so a redraw reads the entries loaded here.
        viewListButton.setOnClickListener (new NewsDetailRefreshListener (this, newsList));

        NewsDetailNavListener navListener = new NewsDetailNavListener (this);
        uploadButton.setOnClickListener (navListener);
        resultButton.setOnClickListener (navListener);
        notifyButton.setOnClickListener (navListener);
    }

    @Override
    protected NavConfig getPageConfig ()
    {
        NavConfig config = new NavConfig (this);
        // Registers the news list as the secondary fragment in this page's navigation config.
        config.secondaryFragment = new NewsListFragment ();
        return config;
    }
}
