/*
 * Handles the history detail page's view-list button by opening a test result list built from the
 * fragment's item index.
 */
package com.cylezo.android.htptest;

import android.view.View;

class DetailViewClickListener implements View.OnClickListener {
    final HistoryDetailFragment fragment;

    DetailViewClickListener(HistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_news_1_btn_view_list:
                BaseTestFragment.mainActivity.openFragment(new TestResultListFragment(fragment.itemIndex));
                break;
        }
        // Runs after the switch whatever the clicked view's id, so any click reloads the results.
        fragment.loadResults();
    }
}
