/*
 * The fragment is held only to reach its activity field at click time, so that field must be set
 * before a click.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.LogoutDialog;

/**
 * Opens the logout dialog through the fragment's activity; the clicked view is ignored.
 */
class TermsClickListener implements View.OnClickListener {
    final LogoutFragment fragment;

    TermsClickListener(LogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.activity.showDialog(new LogoutDialog());
    }
}
