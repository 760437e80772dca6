/*
 * Tab bar handler for the payment upload page; each tab button opens a fresh upload history, test
 * result list or news list fragment.
 */
package com.cylezo.android.htptest;

import android.view.View;

class UploadNavClickListener implements View.OnClickListener {
    final UploadPaymentFragment fragment;

    UploadNavClickListener(UploadPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A click from a view whose id matches none of the cases is ignored.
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
