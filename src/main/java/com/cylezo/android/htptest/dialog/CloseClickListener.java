/*
 * Close handler for ServiceTermsDialog: it shows new LoginDialog(false), the same dialog that
 * confirm shows when the agree box is unchecked.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ServiceTermsDialog dialog;

    CloseClickListener(ServiceTermsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.activity.showDialog(new LoginDialog(false));
    }
}
