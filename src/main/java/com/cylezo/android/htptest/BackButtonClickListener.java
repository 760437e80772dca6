/*
 * Handles clicks for the daily test screen. A click on the back button opens a confirmation dialog
 * built with argument 1, and any other view id is ignored.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.ConfirmDailyFragmentDialog;

class BackButtonClickListener implements View.OnClickListener {
    final DailyTestFragment fragment;

    BackButtonClickListener(DailyTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                fragment.activity.showDialog(new ConfirmDailyFragmentDialog(1));
                break;
            default:
                break;
        }
    }
}
