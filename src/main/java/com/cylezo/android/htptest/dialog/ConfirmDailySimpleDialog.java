/*
 * Reuses the dialog_confirm_daily layout with its default title and content and sends both buttons
 * to one SimpleDailyClickListener. Confirm opens TestDetailFragment2, and either button then calls
 * showDialog(null). The button fields serve only for wiring, and the page supplies no navigation
 * config.
 */
package com.cylezo.android.htptest.dialog;

import android.widget.Button;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;

public class ConfirmDailySimpleDialog extends BaseTestFragment {


    private Button confirmButton;
    private Button cancelButton;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm_daily;
    }

    @Override
    protected void initViews() {
        confirmButton = (Button) mainActivity.findViewById(R.id.btn_confirm_dialog_daily);
        cancelButton = (Button) mainActivity.findViewById(R.id.btn_cancel_dialog_daily);
        SimpleDailyClickListener dialogListener = new SimpleDailyClickListener(this);
        confirmButton.setOnClickListener(dialogListener);
        cancelButton.setOnClickListener(dialogListener);
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }
}
