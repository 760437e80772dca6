/*
 * Lists the current member's payment history in a pull-to-refresh list that loads pages of
 * pageSize rows. The paging state, member id, selected index and loaded list are static, so
 * LoadHistoryTask, RefreshDataTask and ItemClickListener read and write them directly. initViews
 * resets the page to 1, loads the first page and registers listeners that append later pages when
 * the user pulls from the end.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.TestResult_PaymentEntity;
import com.cylezo.android.htptest.gui.PaymentResultAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class HistoryListFragment extends BaseTestFragment {

    PullToRefreshListView listView;

    public static int selectedIndex;

    public static List<TestResult_PaymentEntity> historyList;

    private ImageButton uploadButton;
    private ImageButton testResultButton;
    private ImageButton notificationButton;

    PaymentResultAdapter adapter;

    /**
     * Page values are kept as strings because they go straight to RemoteService; advancePage
     * parses them.
     */
    public static String pageIndex = "1";

    public static String pageSize = "10";

    /**
     * Moves pageIndex forward only when the next page's first row exists, judged by the server's
     * row count, and returns whether it moved. With 25 rows and pageSize 10, page 3 starts at
     * offset 20 and 20 <= 24, so it advances; page 4 would start at 30, so it does not.
     */
    final boolean advancePage() {
        int numOfPage = RemoteService.countTestResultPayments();
        int nextPage = Integer.parseInt(pageIndex) + 1;
        numOfPage -= 1;
        if(Integer.parseInt(pageSize) * (nextPage -1) <= numOfPage) {
            pageIndex = String.valueOf(nextPage);
            return true;
        }

        return false;
    }

    public static String memberIdx;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_history_list_date_payment;
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) mainActivity.findViewById(R.id.pull_refresh_list_image);
        // A refresh is triggered by pulling past the end of the list, and RefreshListener then
        // loads the next page.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setShowIndicator(false);

        ListView lstView = listView.getRefreshableView();
        registerForContextMenu(lstView);
        uploadButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_upload);
        testResultButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_test_result);
        notificationButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_notification);
        uploadButton.setSelected(true);
        // Must be set before LoadHistoryTask is created, because the task reads memberIdx.
        memberIdx = String.valueOf(MemberSession.getCurrentMember().getF_Idx());
        // The list starts again at the first page.
        pageIndex = "1";
        new LoadHistoryTask(this, mainActivity, lstView);

        listView.setOnLastItemVisibleListener(new LastItemListener(this));

        View.OnClickListener listener = new HistoryNavClickListener(this);
        uploadButton.setOnClickListener(listener);
        testResultButton.setOnClickListener(listener);
        notificationButton.setOnClickListener(listener);

        listView.setOnRefreshListener(new RefreshListener(this, lstView));

        lstView.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * Rows of the most recently fetched extra page, set by RefreshDataTask before they are
     * appended to historyList.
     */
    List<TestResult_PaymentEntity> pageItems;

    @Override
    protected NavConfig getPageConfig() {
        return new NavConfig(this);
    }
}
