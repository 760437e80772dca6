/*
 * View-list button handler of the payment upload page; it opens a new HistoryListFragment, which
 * reloads the history from page 1.
 */
package com.cylezo.android.htptest;

import android.view.View;

class ViewListClickListener implements View.OnClickListener {
    final UploadPaymentFragment fragment;

    ViewListClickListener(UploadPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseTestFragment.mainActivity.openFragment(new HistoryListFragment());
    }
}
