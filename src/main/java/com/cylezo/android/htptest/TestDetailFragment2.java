/*
 * Line selection page: initViews resets the shared test stage, starts LineDao's syncInBackground
 * with a callback that fills the list and wires the buttons, and stamps the test time.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;
import android.widget.ListView;

import com.cylezo.android.htptest.dao.LineDao;
import com.cylezo.android.htptest.gui.LineAdapter;
import com.cylezo.android.htptest.utility.DateUtil;

import java.util.ArrayList;

/**
 * Line selection page. testDateTime and selectedItem are static so later steps can read them.
 */
public class TestDetailFragment2 extends BaseTestFragment {

    ListView lineListView;
    ImageButton nextButton;
    public static String testDateTime;
    public static ArrayList<String> selectedItem;
    LineAdapter lineAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_detail_2;
    }

    @Override
    protected void initViews() {
        TestDetailFragment.stage = 0;
        lineListView = (ListView) mainActivity.findViewById(R.id.lv_line);
        nextButton = (ImageButton) mainActivity.findViewById(R.id.test_dt_2_btn_tep3);
        LineDao.getInstance().syncInBackground(mainActivity, new LineLoadCallback(this));
        // Set on every view setup, after the load is requested, so returning to this page restamps
        // the time later steps read.
        testDateTime = DateUtil.getCurrentDateTime();
    }

    @Override
    protected NavConfig getPageConfig() {
        NavConfig config = new NavConfig(this);
        // With a secondary fragment set, the base class sends the back button through
        // NavBackClickListener instead of setupBackButton.
        config.secondaryFragment = new TestDetailFragment1();
        return config;
    }
}
