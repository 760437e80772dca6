/*
 * Handles the person dialog's back button. On the first item it leaves the selection through the
 * activity; otherwise it steps the owning detail fragment back one choice.
 */
package com.cylezo.android.htptest;

import android.util.Log;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SelectPersonDialog dialog;

    BackClickListener(SelectPersonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // On the first item, close the dialog and press the activity's back button.
        if (dialog.owner.cate1Adapter.selectedPosition == 0) {
            BaseTestFragment.mainActivity.showPersonDialog(null);
            BaseTestFragment.mainActivity.backButton.performClick();

            return;
        }
        Log.d("-Lan", "backward");
        // The step back is done by simulating a click on the owner's back choice view.
        dialog.owner.backChoiceView.performClick();
    }

}
