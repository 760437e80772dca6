package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.EmailPwdChangeDialog;

class ChangeEmailToggleClickListener implements View.OnClickListener {
    final LogoutFragment activity;

    ChangeEmailToggleClickListener(LogoutFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shared by more than one button: only ibtnChangeEmail passes true, and every other view
        // id passes false.
        boolean isEmailSelected = view.getId() == R.id.ibtnChangeEmail;
        activity.activity.showDialog(new EmailPwdChangeDialog(isEmailSelected));
    }
}
