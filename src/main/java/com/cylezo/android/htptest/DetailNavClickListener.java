/*
 * Bottom navigation for the history detail page: each of three tab buttons opens a new fragment
 * for the upload history, the test result list or the news list.
 */
package com.cylezo.android.htptest;

import android.view.View;

class DetailNavClickListener implements View.OnClickListener {
    final HistoryDetailFragment fragment;

    DetailNavClickListener(HistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Views with any other id match no case, and the click is ignored.
        switch (v.getId()) {
            case R.id.history_btn_upload:
                BaseTestFragment.mainActivity.openFragment(new HistoryListFragment());
                break;
            case R.id.history_btn_test_result:
                BaseTestFragment.mainActivity.openFragment(new TestResultListFragment());
                break;
            case R.id.history_btn_notification:
                BaseTestFragment.mainActivity.openFragment(new NewsListFragment());
                break;
        }
    }
}
