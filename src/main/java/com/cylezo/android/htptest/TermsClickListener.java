package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.LogoutDialog;

/**
 * Opens the logout dialog through the fragment's activity; the clicked view is ignored.
 */
class TermsClickListener implements View.OnClickListener {
    final LogoutFragment activity;

    TermsClickListener(LogoutFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.activity.showDialog(new LogoutDialog());
    }
}
