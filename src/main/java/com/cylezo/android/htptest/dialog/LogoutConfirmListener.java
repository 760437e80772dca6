/*
 * Handles both logout dialog buttons: either one closes the dialog, and confirm also ends the
 * session, goes back and opens the login dialog.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.dao.MemberSession;

class LogoutConfirmListener implements View.OnClickListener
{
    final LogoutConfirmDialog owner;
    
    LogoutConfirmListener(final LogoutConfirmDialog owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick(final View v)
    {
        // dismiss dialog
        LogoutConfirmDialog.mainActivity.showDialog(null);
        
        // Closing happens before this switch, so the LoginDialog shown on confirm is the last
        // dialog shown.
        switch (v.getId())
        {
            case R.id.btn_confirm_dialog_daily:
            {
                MemberSession.logout(LogoutConfirmDialog.mainActivity);
                // click btnBack
                LogoutConfirmDialog.mainActivity.findViewById(R.id.btnBack)
                        .performClick();
                // open login dialog
                LogoutConfirmDialog.mainActivity.showDialog(new LoginDialog(false));
                break;
            }
            default:
            {
                break;
            }
        }
    }
}
