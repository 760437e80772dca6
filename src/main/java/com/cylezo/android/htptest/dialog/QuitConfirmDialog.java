/*
 * Quit confirmation built on dialog_confirm_daily. initViews fills the title and content with the
 * quit strings and routes both buttons to one QuitClickListener. Its confirm exits the process;
 * its cancel shows a LoginDialog when nobody is logged in and calls showDialog(null) otherwise. No
 * navigation config is supplied.
 */
package com.cylezo.android.htptest.dialog;

import android.widget.Button;
import android.widget.TextView;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;

public class QuitConfirmDialog extends BaseTestFragment {


    private Button confirmButton;
    private Button cancelButton;
    private TextView titleView;
    private TextView contentView;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm_daily;
    }

    @Override
    protected void initViews() {
        confirmButton = (Button) mainActivity.findViewById(R.id.btn_confirm_dialog_daily);
        cancelButton = (Button) mainActivity.findViewById(R.id.btn_cancel_dialog_daily);
        titleView = (TextView) mainActivity.findViewById(R.id.tvTitleConfirmDialog);
        contentView = (TextView) mainActivity.findViewById(R.id.tvContentConfirmDialog);
        titleView.setText(R.string.are_you_sure_you_want_to_quit);
        contentView.setText(R.string.the_hearing_will_end_the_sketch);
        QuitClickListener dialogListener = new QuitClickListener(this);
        confirmButton.setOnClickListener(dialogListener);
        cancelButton.setOnClickListener(dialogListener);
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }
}
