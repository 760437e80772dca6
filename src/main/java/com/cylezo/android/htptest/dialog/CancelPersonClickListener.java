/*
 * Cancel handler for ConfirmGoPersonDialog: it calls TestDetailFragment.previousStage() and then
 * showDialog(null), and unlike the capture-house cancel it leaves CaptureHouseDialog2.mode
 * untouched.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.TestDetailFragment;

class CancelPersonClickListener implements View.OnClickListener {
    final ConfirmGoPersonDialog dialog;

    CancelPersonClickListener(ConfirmGoPersonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TestDetailFragment.previousStage();
        dialog.mainActivity.showDialog(null);
    }
}
