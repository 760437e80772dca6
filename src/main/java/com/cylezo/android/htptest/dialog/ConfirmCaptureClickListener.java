/*
 * Confirm handler for CaptureHouseDialog1: its one action is showDialog(null), and it opens no
 * fragment and touches no shared state.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

class ConfirmCaptureClickListener implements View.OnClickListener {
    final CaptureHouseDialog1 dialog;

    ConfirmCaptureClickListener(CaptureHouseDialog1 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.mainActivity.showDialog(null);
    }
}
