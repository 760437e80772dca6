/*
 * A save confirmation that reuses the dialog_confirm_daily layout. initViews replaces the title,
 * empties the content, relabels both buttons with fixed text, and gives both one
 * SaveComposeClickListener.
 */
package com.cylezo.android.htptest.dialog;

import android.widget.Button;
import android.widget.TextView;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;

public class SaveComposeDialog extends BaseTestFragment {

    private Button confirmButton, cancelButton;
    private TextView titleView, contentView;
    /**
     * Static, so one value is shared by all instances; it starts at 0 and is not read in this
     * class.
     */
    public static int defaultSelection = 0;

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
        titleView.setText(R.string.are_you_sure_you_want_to_save_compose);
        // setPadding takes pixels: 20 on top and none on the other sides.
        titleView.setPadding(0, 20, 0, 0);
        contentView.setText("");
        // The labels are literal strings, not resources like the title; they replace the layout's
        // own button text.
        confirmButton.setText("예");
        cancelButton.setText("아니요");

        SaveComposeClickListener listener = new SaveComposeClickListener(this);
        confirmButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }

}
