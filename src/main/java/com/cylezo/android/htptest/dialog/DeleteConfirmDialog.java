/*
 * Delete confirmation built on the dialog_confirm_daily layout. initViews replaces the title and
 * content with the delete warning strings and hands both buttons to one DeleteConfirmListener.
 * That listener receives this dialog, and with it the articleId. No navigation config is supplied.
 */
package com.cylezo.android.htptest.dialog;

import android.widget.Button;
import android.widget.TextView;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;

public class DeleteConfirmDialog extends BaseTestFragment {

    private Button confirmButton;
    private Button cancelButton;
    private TextView titleView;
    private TextView contentView;
    /**
     * Set once by the constructor; nothing in this class reads it, so it is held for the listener
     * that receives this dialog.
     */
    int articleId;
    public DeleteConfirmDialog(int articleId) {
        this.articleId = articleId;
    }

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
        titleView.setText(R.string.are_you_sure_you_want_to_delete);
        contentView.setText(R.string.deleted_article_can_not_be_recovered);
        DeleteConfirmListener dialogListener = new DeleteConfirmListener(this);
        confirmButton.setOnClickListener(dialogListener);
        cancelButton.setOnClickListener(dialogListener);
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }
}
