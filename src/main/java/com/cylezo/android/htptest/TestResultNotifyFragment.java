/*
 * Notice page shown after a daily test result is saved. It fills in the title and body text, and
 * its view-results button leads to the daily result fragment.
 */
package com.cylezo.android.htptest;

import android.widget.TextView;

public class TestResultNotifyFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.test_detail_notify_results;
    }

    @Override
    protected void configure(PageNavConfig config) {
        config.primaryFragment = new DailyTestResultFragment();
        config.buttonId = R.id.btn_view_results;
        // The secondary target returns to the daily test intro page, the same target
        // DailyTestFragment configures.
        config.secondaryFragment = new DailyTestFirstFragment();
    }

    @Override
    protected void setupViews() {
        TextView tv = (TextView) activity.findViewById(R.id.tvNotifyResultContent);
        TextView tvTitle = (TextView) activity.findViewById(R.id.tvNotifyResultTitle);
        tvTitle.setText(R.string.test_daily_notify_title);
        tv.setText(R.string.test_daily_notify_result);
    }
}
