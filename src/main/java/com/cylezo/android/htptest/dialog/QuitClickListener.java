/*
 * Handles both buttons of QuitConfirmDialog; confirm ends the process with System.exit(0).
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.dao.MemberSession;

class QuitClickListener implements View.OnClickListener {
    final QuitConfirmDialog dialog;

    QuitClickListener(QuitConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_dialog_daily:
                System.exit(0);
                break;
            case R.id.btn_cancel_dialog_daily:
                // With no logged-in member, cancel shows a LoginDialog instead. Otherwise it falls
                // through to default and calls showDialog(null).
                if (MemberSession.getCurrentMember() == null) {
                    dialog.mainActivity.showDialog(new LoginDialog(false));
                    break;
                }
            default:
                dialog.mainActivity.showDialog(null);
                break;
        }
    }
}
