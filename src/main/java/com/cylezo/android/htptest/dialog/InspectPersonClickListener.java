/*
 * Inspect handler for CaptureHouseDialog2: it resets the shared mode to 0 and shows a cancelable,
 * indeterminate waiting ProgressDialog. It starts DismissRunnable to dismiss that dialog after
 * three seconds and opens a TestDetailFragment with the dialog's names and groups.
 */
package com.cylezo.android.htptest.dialog;

import android.app.ProgressDialog;
import android.view.View;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.TestDetailFragment;

class InspectPersonClickListener implements View.OnClickListener {
    final CaptureHouseDialog2 dialog;
    InspectPersonClickListener(CaptureHouseDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CaptureHouseDialog2.mode = 0;
        final ProgressDialog progress = ProgressDialog.show(dialog.mainActivity, dialog.getResources().getString(R.string.msg_waiting), "", true);
        progress.setCancelable(true);
        new Thread(new DismissRunnable(this, progress)).start();
        dialog.openFragment(new TestDetailFragment(dialog.names, dialog.groups));
    }
}
