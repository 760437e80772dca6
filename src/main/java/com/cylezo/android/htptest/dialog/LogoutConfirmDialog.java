/*
 * Confirmation dialog for logging out. It reuses the daily confirm layout, fills the title and
 * message with logout text, and routes both buttons to a single LogoutConfirmListener that tells
 * them apart by view id.
 */
package com.cylezo.android.htptest.dialog;

import android.widget.Button;
import android.widget.TextView;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;

public class LogoutConfirmDialog extends BaseTestFragment
{
    private Button   confirmButton;
    private Button   cancelButton;
    private TextView titleView;
    private TextView contentView;
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.dialog_confirm_daily;
    }
    
    @Override
    protected void initViews()
    {
        // The views are looked up through the activity, so the layout must already be attached to
        // it when initViews runs.
        confirmButton = (Button)mainActivity.findViewById(R.id.btn_confirm_dialog_daily);
        cancelButton = (Button)mainActivity.findViewById(R.id.btn_cancel_dialog_daily);
        titleView = (TextView)mainActivity.findViewById(R.id.tvTitleConfirmDialog);
        contentView = (TextView)mainActivity.findViewById(R.id.tvContentConfirmDialog);
        titleView.setText(R.string.are_you_sure_you_want_to_log_out);
        contentView.setText(R.string.all_activities_will_be_terminated);
        LogoutConfirmListener listener = new LogoutConfirmListener(this);
        confirmButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
    }
    
    @Override
    protected NavConfig getPageConfig()
    {
        return null;
    }
}
