/*
 * Handles the save-compose confirmation: confirm calls QaComposeFragment.submitQa() and shows
 * QaInboxFragment. Every click, cancel included, then ends with showDialog(null).
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.QaComposeFragment;
import com.cylezo.android.htptest.QaInboxFragment;
import com.cylezo.android.htptest.R;

class SaveComposeClickListener implements View.OnClickListener {
    final SaveComposeDialog dialog;

    SaveComposeClickListener(SaveComposeDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_dialog_daily:
                // The submit comes before the inbox fragment is created, so the inbox is built
                // after submitQa returns.
                QaComposeFragment.submitQa();
                dialog.mainActivity.showFragment(new QaInboxFragment());
                break;

        }
        dialog.mainActivity.showDialog(null);
    }
}
