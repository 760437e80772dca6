/*
 * A confirmation dialog on the dialog_confirm_daily layout. It gives its confirm and cancel
 * buttons one ConfirmDailyAnswerClickListener.
 */
package com.cylezo.android.htptest.dialog;

import android.widget.Button;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;

public class ConfirmDailyAnswerDialog extends BaseTestFragment {

    private Button confirmButton, cancelButton;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm_daily;
    }

    @Override
    protected void initViews() {
        confirmButton = (Button) mainActivity.findViewById(R.id.btn_confirm_dialog_daily);
        cancelButton = (Button) mainActivity.findViewById(R.id.btn_cancel_dialog_daily);
        // One listener serves both buttons and tells them apart by view id, so the ids here must
        // match the cases in that listener.
        ConfirmDailyAnswerClickListener listener = new ConfirmDailyAnswerClickListener(this);
        confirmButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }
}
