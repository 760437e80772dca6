/*
 * Results handler for CaptureHouseDialog2: it sets the shared mode to 1, calls showDialog(null)
 * and opens ResultNotifyFragment with groups.get(0) and groups.get(1). groups must therefore hold
 * at least two lists.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.ResultNotifyFragment;

class ShowResultsClickListener implements View.OnClickListener {
    final CaptureHouseDialog2 dialog;

    ShowResultsClickListener(CaptureHouseDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CaptureHouseDialog2.mode = 1;
        dialog.mainActivity.showDialog(null);
        dialog.mainActivity.showFragment(new ResultNotifyFragment(dialog.groups.get(0), dialog.groups.get(1)));
    }
}
