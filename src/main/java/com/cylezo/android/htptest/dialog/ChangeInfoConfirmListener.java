/*
 * Handles both buttons of ChangeInfoConfirmDialog. Confirm starts a ChangeInfoTask with this
 * listener, whose dialog field gives the task the mode and values to send. Cancel reopens the
 * change dialog for the field the user came from.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.R;

class ChangeInfoConfirmListener implements View.OnClickListener {
    /**
     * The dialog whose mode and values are read on click.
     */
    final ChangeInfoConfirmDialog dialog;

    ChangeInfoConfirmListener(ChangeInfoConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before either action runs.
        dialog.mainActivity.showDialog(null);
        switch (view.getId()) {
            case R.id.btn_confirm_dialog_daily:
                // Built with this listener and the activity; no reference to the task is kept
                // here.
                new ChangeInfoTask(this,dialog.mainActivity);
                break;
            case R.id.btn_cancel_dialog_daily:
                // Cancel reopens the change dialog. Its email flag is true for every mode except
                // 1.
                dialog.mainActivity.showDialog(new EmailPwdChangeDialog(dialog.mode==1?false:true));
                break;
            default:
                break;
        }
    }
}
