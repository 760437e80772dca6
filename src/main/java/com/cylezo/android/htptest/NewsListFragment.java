/*
 * Pull-to-refresh list of news loaded in pages. initViews starts NewsListLoader for the current
 * page, and a pull from the end runs NewsListRefreshListener, whose page loader calls advancePage
 * and appends the next page to newsItems. The page number and page size are kept as strings and
 * passed to RemoteService.getNewsLimit unchanged.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;
import android.widget.ListView;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.NewsEntity;
import com.cylezo.android.htptest.gui.NewsAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class NewsListFragment extends BaseTestFragment
{
    PullToRefreshListView listView;
    NewsAdapter adapter;
    /**
     * Shared with the loaders: NewsListLoader replaces this list, NewsListPageLoader appends to
     * it, and the adapter is built over it.
     */
    List<NewsEntity> newsItems;

    private ImageButton uploadButton;
    private ImageButton resultButton;
    private ImageButton notifyButton;

    /**
     * advancePage moves pageIndex forward, and both loaders read pageIndex and pageSize.
     */
    String pageIndex = "1";
    String pageSize = "10";

    /**
     * Moves pageIndex to the next page only if that page's first row exists, and returns whether
     * it moved. Example: with 23 news rows, pageIndex "2" and pageSize "10", page 3 starts at row
     * 20, which is not above max index 22, so pageIndex becomes "3". With no news, maxIndex is -1
     * and every page is refused.
     */
    final boolean advancePage ()
    {
        int fromIndex = 0;
        int maxIndex = RemoteService.countNews () - 1;
        int pg = (Integer.parseInt (pageIndex) + 1);
        fromIndex = Integer.parseInt (pageSize) * (pg - 1);

        if (fromIndex > maxIndex)
            return false;

        pageIndex = String.valueOf (pg);
        return true;
    }

    @Override
    protected int getLayoutId ()
    {
        return R.layout.fragment_test_news_list;
    }

    @Override
    protected void initViews ()
    {
        listView = (PullToRefreshListView) mainActivity.findViewById (R.id.pull_refresh_list_news);
        // Only a pull at the end of the list triggers a refresh, and that refresh loads the next
        // page.
        listView.setMode (com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setShowIndicator (false);

        uploadButton = (ImageButton) mainActivity.findViewById (R.id.history_btn_upload);
        resultButton = (ImageButton) mainActivity.findViewById (R.id.history_btn_test_result);
        notifyButton = (ImageButton) mainActivity.findViewById (R.id.history_btn_notification);
        notifyButton.setSelected (true);

        ListView actualListView = listView.getRefreshableView ();
        registerForContextMenu (actualListView);

        // The loader is not kept; its runSync fills newsItems and its onSyncResult sets the
        // adapter on this fragment.
        new NewsListLoader (this, mainActivity, actualListView);

        listView.setOnLastItemVisibleListener (new NewsListEndListener (this));
        // The refresh listener receives the inner ListView so the page loader can reattach the
        // adapter and scroll it.
        listView.setOnRefreshListener (new NewsListRefreshListener (this, actualListView));
        actualListView.setOnItemClickListener (new NewsItemClickListener (this));

        NewsListNavListener navListener = new NewsListNavListener (this);
        uploadButton.setOnClickListener (navListener);
        resultButton.setOnClickListener (navListener);
        notifyButton.setOnClickListener (navListener);
    }

    @Override
    protected NavConfig getPageConfig ()
    {
        return new NavConfig (this);
    }
}
