/*
 * Shows the house, tree and person result meanings, the combined result text and the date for one
 * entry of the test result list. initViews looks up the views and copies the member id, type
 * filter, test type list and selected position from TestResultListFragment's static fields. It
 * then shows the selected type's date and starts a LoadDetailTask, which fills results and the
 * text views. The detail and navigation listeners hold this fragment so they can reload it or
 * switch pages.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cylezo.android.htptest.entity.MemberResult_TestResultDetail_Entity;
import com.cylezo.android.htptest.entity.TestType;

import java.util.List;

public class HistoryDetailFragment extends BaseTestFragment {

    private ImageButton viewListButton;
    private ImageButton uploadButton;
    private ImageButton testResultButton;
    private ImageButton notificationButton;


    TextView houseResultView;
    TextView treeResultView;
    TextView personResultView;
    TextView detailText;
    TextView dateText;

    /**
     * Index into testTypes of the entry shown, taken from TestResultListFragment.selectedPosition.
     */
    int selectedIndex;
    /**
     * Given by the creator and handed on to a new TestResultListFragment by the view-list button.
     */
    int itemIndex;
    String testDate;
    String typeFilter;
    String memberId;

    List<TestType> testTypes;

    List<MemberResult_TestResultDetail_Entity> results;

    public HistoryDetailFragment(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_history_detail_result;
    }

    @Override
    protected void initViews() {
        viewListButton = (ImageButton) mainActivity.findViewById(R.id.test_news_1_btn_view_list);
        houseResultView = (TextView) mainActivity.findViewById(R.id.tvHouseMeaningResult);
        treeResultView = (TextView) mainActivity.findViewById(R.id.tvTreeMeaningResult);
        personResultView = (TextView) mainActivity.findViewById(R.id.tvPersonMeaningResult);
        detailText = (TextView) mainActivity.findViewById(R.id.tv_result_detail);
        dateText = (TextView) mainActivity.findViewById(R.id.tvDateDetail);
        uploadButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_upload);
        testResultButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_test_result);
        notificationButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_notification);

        testResultButton.setSelected(true);

        // testTypes must be non-null and selectedIndex a valid position in it, or the get below
        // throws.
        memberId = TestResultListFragment.memberId;
        typeFilter = TestResultListFragment.typeFilter;
        testTypes = TestResultListFragment.testTypes;
        selectedIndex = TestResultListFragment.selectedPosition;
        // This date is provisional; LoadDetailTask overwrites it with the last fetched row's date
        // when rows arrive.
        dateText.setText(testTypes.get(selectedIndex).getDate());
        loadResults();

        View.OnClickListener listener = new DetailViewClickListener(this);
        viewListButton.setOnClickListener(listener);

        listener = new DetailNavClickListener(this);
        uploadButton.setOnClickListener(listener);
        testResultButton.setOnClickListener(listener);
        notificationButton.setOnClickListener(listener);
    }

    final void loadResults() {
        new LoadDetailTask(this, mainActivity);
    }

    @Override
    protected NavConfig getPageConfig() {
        NavConfig config = new NavConfig(this);
        // The test result list is set as this page's secondary fragment.
        config.secondaryFragment = new TestResultListFragment();
        return config;
    }


}
