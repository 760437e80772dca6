/*
 * Close handler for EmailPwdChangeDialog: it calls showDialog(null) without reading, validating or
 * submitting the fields.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

class CloseEmailClickListener implements View.OnClickListener {
    final EmailPwdChangeDialog dialog;

    CloseEmailClickListener(EmailPwdChangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.activity.showDialog(null);
    }
}
