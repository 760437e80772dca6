/*
 * Shared handler for both buttons of ConfirmDailySimpleDialog; confirm opens TestDetailFragment2.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.TestDetailFragment2;

class SimpleDailyClickListener implements View.OnClickListener {
    final ConfirmDailySimpleDialog dialog;

    SimpleDailyClickListener(ConfirmDailySimpleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_dialog_daily:
                dialog.mainActivity.showFragment(new TestDetailFragment2());
                break;
            case R.id.btn_cancel_dialog_daily:
                dialog.mainActivity.showDialog(null);
                break;
            default:
                break;
        }
        // Runs on every click, whatever the id. Confirm therefore ends with showDialog(null) after
        // the fragment is shown, and cancel calls it a second time.
        dialog.mainActivity.showDialog(null);
    }
}
