/*
 * Dialog page on the shared test fragment base that shows the detailed-selection layout and wires
 * its confirm button to a ConfirmClickListener pointing back to the host.
 */
package com.cylezo.android.htptest;

import android.view.View;

public class DetailedSelectDialog extends BaseTestFragment {
    final TestDetailFragment host;

    DetailedSelectDialog(TestDetailFragment host) {
        this.host = host;
    }

    protected int getLayoutId() {
        return R.layout.dialog_select_your_detailed;
    }

    protected void initViews() {
        View.OnClickListener listener = new ConfirmClickListener(this);
        mainActivity.findViewById(R.id.btn_confirmation).setOnClickListener(listener);
    }

    protected NavConfig getPageConfig() {
        return null;
    }
}
