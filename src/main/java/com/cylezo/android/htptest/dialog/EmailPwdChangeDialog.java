/*
 * Builds one form for changing either the email or the password, chosen by the constructor flag.
 * setupViews shows the matching section and labels each field from the dialog_emailpwd_change_tv
 * array, using the same index it uses into vSub. It masks the password fields and gives
 * ChangeSubmitClickListener the index range to read. When that listener's checks pass, it calls
 * submitChange, which hides the keyboard and opens ChangeInfoConfirmDialog with mode 0 for email
 * or 1 for password.
 */
package com.cylezo.android.htptest.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylezo.android.htptest.BaseFragment;
import com.cylezo.android.htptest.PageNavConfig;
import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.dao.MemberSession;

import java.util.List;

public class EmailPwdChangeDialog extends BaseFragment {
    boolean changeEmail;
    public EmailPwdChangeDialog(boolean email) {
        this.changeEmail = email;
    }
    private LinearLayout changeInfoLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_emailpwd_change;
    }

    @Override
    protected void configure(PageNavConfig config) {
    }

    @Override
    protected void setupViews() {
        ((TextView) activity.findViewById(R.id.tvDialogTitle))
                .setText(changeEmail ? R.string.dialog_emailpwd_change_title_email : R.string.dialog_emailpwd_change_title_pwd);
        changeInfoLayout = (LinearLayout) activity.findViewById(R.id.layoutChangeInfo);
        CloseEmailClickListener closeClickListener = new CloseEmailClickListener(this);
        activity.findViewById(R.id.tvClose).setOnClickListener(closeClickListener);
        activity.findViewById(R.id.llEmail).setVisibility(changeEmail ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.llPwd).setVisibility(changeEmail ? View.GONE : View.VISIBLE);
        String[] tv = activity.getResources().getStringArray(R.array.dialog_emailpwd_change_tv);
        // Indices 0 and 1 are the email fields and 2 to 4 the password fields; tv needs an entry
        // at every index used, up to 4 for a password change.
        int[] vSub = {R.id.vEmailOld, R.id.vEmail, R.id.vPwdOld, R.id.vPwd, R.id.vPwdConfirm};
        int startIndex = changeEmail ? 0 : 2;
        int endIndex = changeEmail ? 2 : vSub.length;
        for (int i = startIndex; i < endIndex; i++) {
            View v = activity.findViewById(vSub[i]);
            EditText e = (EditText) v.findViewById(R.id.txt);
            ((TextView) v.findViewById(R.id.tv)).setText(tv[i]);
            if (!changeEmail) {
                e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
        ChangeSubmitClickListener submitClickListener = new ChangeSubmitClickListener(this, startIndex, endIndex, vSub);
        activity.findViewById(R.id.btnChangeComplete).setOnClickListener(submitClickListener);
    }
    void submitChange(List<String> values){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // changeInfoLayout only supplies the window token here; setupViews sets it, so setupViews
        // must run before submitChange.
        imm.hideSoftInputFromWindow(changeInfoLayout.getWindowToken(), 0);
        // Email values are the current and new email. Password values are the current, new and
        // confirmation passwords; only the first two go on, with the member's email placed before
        // them.
        if (changeEmail)
            activity.showDialog(new ChangeInfoConfirmDialog(values.get(0), values.get(1), 0));
        else
            activity.showDialog(new ChangeInfoConfirmDialog(MemberSession.getCurrentMember().getF_Email(), values.get(0), values.get(1), 1));
    }
}
