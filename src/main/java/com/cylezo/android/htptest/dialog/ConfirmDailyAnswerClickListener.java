/*
 * Handles the daily-answer confirmation: confirm shows PaymentStep4Fragment, cancel calls
 * showDialog(null).
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.PaymentStep4Fragment;
import com.cylezo.android.htptest.R;

class ConfirmDailyAnswerClickListener implements View.OnClickListener {
    final ConfirmDailyAnswerDialog dialog;

    ConfirmDailyAnswerClickListener(ConfirmDailyAnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_dialog_daily:
                dialog.mainActivity.showFragment(new PaymentStep4Fragment());
                break;
            case R.id.btn_cancel_dialog_daily:
                dialog.mainActivity.showDialog(null);
                break;
        }
        // Runs after the switch on every click, so the dialog is cleared after the confirm
        // navigation as well.
        dialog.mainActivity.showDialog(null);
    }
}
