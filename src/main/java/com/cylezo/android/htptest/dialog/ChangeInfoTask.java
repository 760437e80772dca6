/*
 * Runs as a SyncTask. runSync chooses the request from listener.dialog.mode, 0 for email and 1 for
 * password; any other mode sends nothing and reports failure. onSyncResult shows an error toast
 * only on failure.
 */
package com.cylezo.android.htptest.dialog;

import android.content.Context;

import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SyncTask;

/**
 * Sends the confirmed password or email change and, once the server took it, updates the saved
 * LoginDialog credentials.
 */
class ChangeInfoTask extends SyncTask {
    final ChangeInfoConfirmListener listener;

    ChangeInfoTask(ChangeInfoConfirmListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected boolean runSync() {
        boolean success = false;
        if (listener.dialog.mode == 0) {
            success = MemberSession.changeEmail(listener.dialog.currentEmail, listener.dialog.newEmail);
            if (success) {
                LoginDialog.defaultEmail = listener.dialog.newEmail;
            }
        }
        else if (listener.dialog.mode == 1) {
            // The password change is keyed by the logged-in member's email, not by the dialog's
            // currentEmail.
            success = MemberSession.changePassword(MemberSession.getCurrentMember().getF_Email(), listener.dialog.currentPassword, listener.dialog.newPassword);
            if (success) {
                LoginDialog.defaultPassword = listener.dialog.newPassword;
            }
        }
        return success;
    }

    /**
     * Returns false whether or not the change succeeded; only the toast depends on the result.
     */
    @Override
    protected boolean onSyncResult(boolean b) {
        if (!b) {
            //show fail
            BHelper.showToastText(listener.dialog.mainActivity, "Error Change Information User");
            return false;
        }
        return false;
    }
}
