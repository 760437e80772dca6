/*
 * Handles SelectSexDialog's two buttons. Each sets the static TestDetailFragment.defaultCode to
 * "w" or "m" and reloads the fragment the dialog was built with. Every click then ends with
 * showDialog(null).
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.TestDetailFragment;

class SelectSexClickListener implements View.OnClickListener {
    final SelectSexDialog dialog;

    SelectSexClickListener(SelectSexDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_woman:
                // Static value set before reloadData so the reload reads the new code.
                TestDetailFragment.defaultCode = "w";
                dialog.testDetailFragment.reloadData();
                break;
            case R.id.btn_man:
                TestDetailFragment.defaultCode = "m";
                dialog.testDetailFragment.reloadData();
                break;

        }
        // Runs for both buttons after the reload, so the dialog is cleared only once the new data
        // has been requested.
        dialog.mainActivity.showDialog(null);
    }
}
