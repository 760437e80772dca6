/*
 * Confirm button handler for the detailed selection dialog: it clears the activity's dialog by
 * passing null, then has the host fragment rebuild its lists.
 */
package com.cylezo.android.htptest;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final DetailedSelectDialog dialog;

    ConfirmClickListener(DetailedSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        BaseTestFragment.mainActivity.showDialog(null);
        dialog.host.setUpLists();
    }
}
