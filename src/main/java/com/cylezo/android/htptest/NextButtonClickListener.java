/*
 * Click listener for the first detail page's next button; it shows AcceptStartDialog through the
 * shared MainActivity.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.AcceptStartDialog;

class NextButtonClickListener implements View.OnClickListener {
    final TestDetailFragment1 fragment;

    NextButtonClickListener(TestDetailFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseTestFragment.mainActivity.showDialog(new AcceptStartDialog());
    }
}
