/*
 * Cancel handler for CaptureHouseDialog2: it resets the shared CaptureHouseDialog2.mode to 0,
 * calls TestDetailFragment.previousStage() and then calls showDialog with null.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.TestDetailFragment;

class CancelInspectClickListener implements View.OnClickListener {
    final CaptureHouseDialog2 dialog;

    CancelInspectClickListener(CaptureHouseDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CaptureHouseDialog2.mode = 0;
        TestDetailFragment.previousStage();
        dialog.mainActivity.showDialog(null);
    }
}
