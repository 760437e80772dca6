/*
 * Single click listener shared by the compose page's three buttons, dispatching on the clicked
 * view's id. It reads the fragment's agreed flag and its input check to decide between a toast, a
 * dialog or a page change. A view id outside these three cases does nothing.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.ConfirmDailyFragmentDialog;
import com.cylezo.android.htptest.dialog.LogoutDialog;
import com.cylezo.android.htptest.dialog.SaveComposeDialog;
import com.cylezo.android.htptest.utility.BHelper;

class QaComposeButtonListener implements View.OnClickListener {
    final QaComposeFragment fragment;

    QaComposeButtonListener(QaComposeFragment qaComposeFragment) {
        this.fragment = qaComposeFragment;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The condition button opens LogoutDialog.
            case R.id.test_qa_compose_ibtn_condition:
                BaseTestFragment.mainActivity.showDialog(new LogoutDialog());
                break;
            case R.id.test_qa_compose_ibtn_compose:
                // Saving needs both agreement and text in both fields. For example, agreed but
                // with only spaces in the title gives the toast, not SaveComposeDialog.
                if (!fragment.agreed || fragment.isInputEmpty()) {
                    BHelper.showToast(BaseTestFragment.mainActivity, R.string.please_complete_information);
                } else {
                    BaseTestFragment.mainActivity.showDialog(new SaveComposeDialog());
                }
                break;
            case R.id.test_qa_compose_ibtn_viewlist:
                // Confirmation is asked only when both fields hold text. With title "a" and an
                // empty content, isInputEmpty is true and the inbox opens directly.
                if (!fragment.isInputEmpty()) {
                    BaseTestFragment.mainActivity.showDialog(new ConfirmDailyFragmentDialog(3));
                } else {
                    BaseTestFragment.mainActivity.showFragment(new QaInboxFragment());
                }
                break;
        }
    }
}
