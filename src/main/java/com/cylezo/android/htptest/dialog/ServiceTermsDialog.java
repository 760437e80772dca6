/*
 * Terms-of-service dialog built as a BaseFragment. setupViews sets the title, keeps the agree
 * check box in agreeCheckBox and wires the close and confirm listeners. Both lead to a
 * LoginDialog: confirm passes the box's checked state, and close always passes false.
 */
package com.cylezo.android.htptest.dialog;

import android.widget.CheckBox;
import android.widget.TextView;

import com.cylezo.android.htptest.BaseFragment;
import com.cylezo.android.htptest.PageNavConfig;
import com.cylezo.android.htptest.R;

public class ServiceTermsDialog extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tac_signup;
    }

    @Override
    protected void configure(PageNavConfig config) {
    }

    /**
     * ConfirmClickListener reads this when the button is clicked; it is null until setupViews
     * runs.
     */
    CheckBox agreeCheckBox;

    @Override
    protected void setupViews() {
        agreeCheckBox = (CheckBox) activity.findViewById(R.id.cboxAgree);
        CloseClickListener closeClickListener = new CloseClickListener(this);
        ((TextView) activity.findViewById(R.id.tvDialogTitle)).setText(R.string.service_term_title);
        activity.findViewById(R.id.tvClose).setOnClickListener(closeClickListener);
        ConfirmClickListener confirmClickListener = new ConfirmClickListener(this);
        activity.findViewById(R.id.btnConfirmation).setOnClickListener(confirmClickListener);
    }
}
