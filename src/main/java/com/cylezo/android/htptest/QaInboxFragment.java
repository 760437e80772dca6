/*
 * Lists the current member's question-and-answer posts in a pull-to-refresh list. initViews starts
 * QaListLoadTask for page "1", which stores the result in qaList and binds qaAdapter. Pulling from
 * the list's end runs QaMoreLoadTask, which raises pageNo and appends to the same qaList. The
 * list, adapter and page number are package fields so these helpers can share them, and the
 * statics selectedPos and refreshFlag carry state to other pages.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;
import android.widget.ListView;

import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.entity.MemberEntity;
import com.cylezo.android.htptest.entity.QaEntity;
import com.cylezo.android.htptest.gui.QaAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class QaInboxFragment extends BaseTestFragment {
    /**
     * Index into qaList of the tapped row. QaItemClickListener sets it to the list position minus
     * one, and QaDetailFragment reads it.
     */
    public static int selectedPos = 0;
    public static int refreshFlag = 0;

    PullToRefreshListView listView;
    List<QaEntity> qaList;
    QaAdapter qaAdapter;
    /**
     * These are kept as strings because they go straight into the remote query; QaMoreLoadTask
     * parses pageNo, increments it and stores it back as text.
     */
    String pageNo = "1";
    String qaType = "3";
    private ImageButton composeButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_qa_inbox_list;
    }

    @SuppressWarnings({"ConstantConditions", "deprecation", "Convert2Diamond"})
    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) mainActivity.findViewById(R.id.pull_refresh_list_qa);
        // Only pulling up from the bottom triggers the refresh listener, which loads the next page
        // instead of reloading the current one.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setShowIndicator(false);

        composeButton = (ImageButton) mainActivity.findViewById(R.id.test_qa_btn_compose);

        MemberEntity memberEntity = MemberSession.getCurrentMember();
        String memberIdx = String.valueOf(memberEntity.getF_Idx());
        ListView qaListView = listView.getRefreshableView();
        // The context menu is registered on the inner ListView, not on the pull-to-refresh
        // wrapper.
        registerForContextMenu(qaListView);
        new QaListLoadTask(this, mainActivity, memberIdx, qaListView);

        listView.setOnLastItemVisibleListener(new QaListEndListener(this));
        listView.setOnRefreshListener(new QaRefreshListener(this, memberIdx, qaListView));
        composeButton.setOnClickListener(new ComposeClickListener(this));

        qaListView.setOnItemClickListener(new QaItemClickListener(this));
    }

    @Override
    protected NavConfig getPageConfig() {
        return new NavConfig(this);
    }
}
