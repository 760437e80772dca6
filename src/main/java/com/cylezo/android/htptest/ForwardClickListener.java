/*
 * Forward button handler of the person dialog. On the last person it closes the dialog and clicks
 * the owner's finish button; otherwise it advances by clicking the owner's forward choice view.
 */
package com.cylezo.android.htptest;

import android.util.Log;
import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final SelectPersonDialog dialog;

    ForwardClickListener(SelectPersonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isLastPerson()) {
            BaseTestFragment.mainActivity.showPersonDialog(null);
            dialog.owner.finishButton.performClick();

            return;
        }
        Log.d("-Lan", "forward");
        dialog.owner.forwardChoiceView.performClick();
    }

}
