/*
 * Checks the email or password change form before handing it to EmailPwdChangeDialog.submitChange.
 * onClick reads the EditTexts whose containers are listed in vSub, from startIndex up to but not
 * including endIndex, and stops at the first empty one. For an email change, the first value must
 * equal the member's current email. For a password change, the first value must equal the current
 * password and differ from the second, and the second must equal the third. Each failed check
 * shows one toast and submits nothing.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;
import android.widget.EditText;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.ArrayList;
import java.util.List;

class ChangeSubmitClickListener implements View.OnClickListener {
    final EmailPwdChangeDialog dialog;
    /**
     * Range into vSub set by EmailPwdChangeDialog: 0 to 2 for email and 2 to 5 for password, which
     * gives two or three values.
     */
    final int startIndex;
    final int endIndex;
    final int[] vSub;
    ChangeSubmitClickListener(EmailPwdChangeDialog dialog, int startIndex, int endIndex, int[] vSub) {
        this.dialog = dialog;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.vSub = vSub;
    }

    @Override
    public void onClick(View view) {
        List<String> values = new ArrayList<>();
        // After the loop, value and e hold the first empty field, or else the last field in the
        // range; the empty check and requestFocus use them.
        String value = null;
        EditText e = null;
        for (int i = startIndex; i < endIndex; i++) {
            View v = dialog.activity.findViewById(vSub[i]);
            e = (EditText) v.findViewById(R.id.txt);
            value = e.getText().toString();
            values.add(value);
            if (value.isEmpty()) break;
        }
        // The range must hold at least one field; if startIndex equals endIndex the loop never
        // runs and value stays null here.
        if (value.isEmpty()) {
            e.requestFocus();
            BHelper.showToast(dialog.activity, dialog.changeEmail ? R.string.email_is_empty : R.string.pwd_is_empty);
        }
        else if (dialog.changeEmail
                && !values.get(0).equals(MemberSession.getCurrentMember().getF_Email())) {
            BHelper.showToast(dialog.activity, R.string.current_email_incorrect);
        } else if (!dialog.changeEmail) {
            if (!MemberSession.getCurrentMember().getF_Password().equals(values.get(0))) {
                BHelper.showToast(dialog.activity, R.string.current_password_incorrect);
            }
            else if (values.get(0).equals(values.get(1))) {
                BHelper.showToast(dialog.activity, R.string.current_pwd_must_diffrent_new_pwd);
            }
            else if (!values.get(1).equals(values.get(2))) {
                BHelper.showToast(dialog.activity, R.string.new_pwd_not_same_confirm_new_pwd);
            }
            else {
                dialog.submitChange(values);
            }
        } else {
            dialog.submitChange(values);
        }
    }
}
