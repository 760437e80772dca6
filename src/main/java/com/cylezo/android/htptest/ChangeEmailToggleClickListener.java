/*
 * Opens the email/password change dialog from a shared button listener and picks the dialog's mode
 * from the clicked view.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.EmailPwdChangeDialog;

class ChangeEmailToggleClickListener implements View.OnClickListener {
    final LogoutFragment fragment;

    ChangeEmailToggleClickListener(LogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // True only for the change-email button; any other view opens the dialog with false.
        boolean isEmailSelected = view.getId() == R.id.ibtnChangeEmail;
        fragment.activity.showDialog(new EmailPwdChangeDialog(isEmailSelected));
    }
}
