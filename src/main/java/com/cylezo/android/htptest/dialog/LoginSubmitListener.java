/*
 * Handles the primary button. It checks the input in a fixed order: non-empty email, non-blank
 * password, email format, then in sign-up mode a matching confirmation. It shows a toast for the
 * first check that fails and passes valid input to registerMember or login.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.utility.BHelper;

class LoginSubmitListener implements View.OnClickListener {
    final LoginDialog dialog;
    LoginSubmitListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Stored on the dialog untrimmed, so setupViews can put it back into the field later.
        dialog.email = dialog.emailField.getText().toString();
        if (dialog.email.isEmpty()) {
            BHelper.showToast(dialog.activity, R.string.email_is_empty);
        } else {
            dialog.password = dialog.passwordField.getText().toString();
            // A password of only whitespace is rejected too, as sign-up stores it trimmed.
            if (dialog.password.trim().isEmpty()) {
                BHelper.showToast(dialog.activity, R.string.pwd_is_empty);
            } else {
                // The format is checked only after both fields are non-empty, so an empty email
                // gets the empty-email message, not the format one.
                if (!BHelper.isValidEmail(dialog.email)) {
                    BHelper.showToast(dialog.activity, R.string.email_incorrect_format);
                } else if (dialog.signUp) {
                    // Exact comparison with the untrimmed password: "abc " and "abc" do not match,
                    // though registerMember trims before storing.
                    if (!dialog.passwordConfirmField.getText().toString().equals(dialog.password)) {
                        BHelper.showToast(dialog.activity, R.string.password_is_not_matched);
                    } else {
                        dialog.registerMember();
                    }
                } else {
                    dialog.login(dialog.email, dialog.password);
                }
            }
        }
    }
}
