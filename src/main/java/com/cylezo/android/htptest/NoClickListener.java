/*
 * Click handler for the dialog's background that only logs a message, so taps there do nothing
 * else.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.utility.BHelper;

class NoClickListener implements View.OnClickListener {
    final SelectPersonDialog dialog;

    NoClickListener(SelectPersonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BHelper.logInfo("Show person dialog please no click");
    }
}
