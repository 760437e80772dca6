/*
 * Handles the delete-confirmation buttons: confirm calls QaDetailFragment.deleteQa() and then
 * shows QaInboxFragment. Any other button only reaches the final showDialog(null).
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.QaDetailFragment;
import com.cylezo.android.htptest.QaInboxFragment;
import com.cylezo.android.htptest.R;

class DeleteArticleClickListener implements View.OnClickListener {
    final DeleteArticleDialog dialog;

    DeleteArticleClickListener(DeleteArticleDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_dialog_daily:
                // The delete call comes before the inbox fragment is created, so the inbox is
                // built only after deleteQa returns.
                QaDetailFragment.deleteQa();
                dialog.mainActivity.showFragment(new QaInboxFragment());
                break;

        }
        dialog.mainActivity.showDialog(null);
    }
}
