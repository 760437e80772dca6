/*
 * Confirm handler for ConfirmGoPersonDialog: it first shows a TestDetailFragment built from the
 * dialog's names and groups, then calls showDialog(null).
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.TestDetailFragment;

class ConfirmPersonClickListener implements View.OnClickListener {
    final ConfirmGoPersonDialog dialog;

    ConfirmPersonClickListener(ConfirmGoPersonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.mainActivity.showFragment(new TestDetailFragment(dialog.names, dialog.groups));
        dialog.mainActivity.showDialog(null);
    }
}
