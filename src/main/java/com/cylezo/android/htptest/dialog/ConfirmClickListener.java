/*
 * Confirm handler for ServiceTermsDialog: it opens a LoginDialog whose flag is the agree box's
 * state, true when the box is checked and false otherwise.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ServiceTermsDialog dialog;

    ConfirmClickListener(ServiceTermsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.agreeCheckBox.isChecked())
            dialog.activity.showDialog(new LoginDialog(true));
        else
            dialog.activity.showDialog(new LoginDialog(false));
    }
}
