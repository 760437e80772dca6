/*
 * Click handler for the delete confirmation dialog. The confirm button deletes the test-result
 * payment whose index the dialog holds and reports the outcome with a toast, and any click closes
 * the dialog.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.HistoryListFragment;
import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.utility.BHelper;

class DeleteConfirmListener implements View.OnClickListener
{
    final DeleteConfirmDialog owner;
    
    DeleteConfirmListener(final DeleteConfirmDialog owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            case R.id.btn_confirm_dialog_daily:
            {
                int ret = RemoteService.deleteTestResultPayment(String.valueOf(owner.articleId));
                
                // A positive reply counts as deleted, and the history list is then shown again in
                // place of the current fragment.
                if (ret > 0)
                {
                    BHelper.showToast(DeleteConfirmDialog.mainActivity, R.string.delete_success);
                    DeleteConfirmDialog.mainActivity.showFragment(new HistoryListFragment());
                }
                else
                {
                    BHelper.showToast(DeleteConfirmDialog.mainActivity, R.string.delete_unsuccess);
                }
                
                break;
            }
            default:
            {
                break;
            }
        }
        
        // Runs for every button and after any fragment switch, so cancel does nothing but close
        // the dialog.
        DeleteConfirmDialog.mainActivity.showDialog(null);
    }
}
