package com.cylezo.android.htptest;

import android.util.Log;
import android.view.View;

import com.cylezo.android.htptest.dialog.ConfirmDailyFragmentDialog;

/**
 * Back button handler. When unsavedChangesFlag is 1 it asks for confirmation with dialog argument 3;
 * otherwise it runs the activity's back handling.
 */
class QaViewPopupListener implements View.OnClickListener {
    final QaComposeFragment fragment;

    QaViewPopupListener(QaComposeFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        Log.d("-Dev", "LayoutPopup: " + MainActivity.unsavedChangesFlag);
        if (MainActivity.unsavedChangesFlag == 1) {
            BaseTestFragment.mainActivity.showDialog(new ConfirmDailyFragmentDialog(3));
        } else {
            BaseTestFragment.mainActivity.setupBackButton();
            BaseTestFragment.mainActivity.backButton.performClick();
        }
    }
}
