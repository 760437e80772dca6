/*
 * Back button of the test detail page; the click shows its dialog through the static
 * BaseTestFragment.mainActivity, not through host.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.ConfirmDailySimpleDialog;

/**
 * Handles the nav back button: it always asks for confirmation, whatever the state.
 */
class TestDetailBackClickListener implements View.OnClickListener {

    final TestDetailFragment host;

    TestDetailBackClickListener(TestDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // A new dialog instance is made for each click.
        BaseTestFragment.mainActivity.showDialog(new ConfirmDailySimpleDialog());
    }
}
