/*
 * Handles the secondary button. In sign-up mode it switches the form back to login in place. In
 * login mode it opens ServiceTermsDialog instead of flipping the flag.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

class LoginSignupToggleListener implements View.OnClickListener {

    final LoginDialog dialog;

    LoginSignupToggleListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.signUp) {
            dialog.showLoginMode();
        } else {
            dialog.activity.showDialog(new ServiceTermsDialog());
        }
    }
}
