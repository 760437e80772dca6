/*
 * Shared click handler for both buttons of ConfirmDailyFragmentDialog, told apart by view id.
 * Confirm calls showDialog(null) and then opens a fragment chosen by dialog.type: a new
 * DailyTestFirstFragment for 1, the map entry under fragmentId for 2 and a new QaInboxFragment for
 * 3. For any other type, confirm does nothing, and the dialog stays shown.
 */
package com.cylezo.android.htptest.dialog;

import android.util.Log;
import android.view.View;

import com.cylezo.android.htptest.DailyTestFirstFragment;
import com.cylezo.android.htptest.MainActivity;
import com.cylezo.android.htptest.QaInboxFragment;
import com.cylezo.android.htptest.R;

class ConfirmDailyFragmentClickListener implements View.OnClickListener {
    final ConfirmDailyFragmentDialog dialog;

    ConfirmDailyFragmentClickListener(ConfirmDailyFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_dialog_daily:
                if(dialog.type == 1) {
                    dialog.mainActivity.showDialog(null);
                    dialog.mainActivity.showFragment(new DailyTestFirstFragment());
                } else if (dialog.type == 2) {
                    dialog.mainActivity.showDialog(null);
                    Log.d("-Dev", "Size Map:" + dialog.fragments.size() + " id:" + dialog.fragmentId);
                    // If fragmentId is not in the map, get returns null and that null is passed to
                    // showFragment as is.
                    dialog.mainActivity.showFragment(dialog.fragments.get(dialog.fragmentId));
                } else if (dialog.type == 3) {
                    dialog.mainActivity.showDialog(null);
                    dialog.mainActivity.showFragment(new QaInboxFragment());
                }
                break;
            case R.id.btn_cancel_dialog_daily:
                // Cancel sets MainActivity.unsavedChangesFlag to 1 before closing the dialog.
                MainActivity.unsavedChangesFlag = 1;
                dialog.mainActivity.showDialog(null);
                break;
            default:
                break;
        }
    }
}
