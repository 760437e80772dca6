/*
 * A delete confirmation that reuses the dialog_confirm_daily layout and its button ids. initViews
 * swaps the title and content text for delete messages and gives both buttons one
 * DeleteArticleClickListener.
 */
package com.cylezo.android.htptest.dialog;

import android.widget.Button;
import android.widget.TextView;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;

public class DeleteArticleDialog extends BaseTestFragment {

    private Button confirmButton, cancelButton;
    private TextView titleView, contentView;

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
        // Replaces the layout's own texts; the layout is shared with other confirmations, so the
        // text has to be set here each time.
        titleView.setText(R.string.are_you_sure_you_want_to_delete);
        contentView.setText(R.string.deleted_article_can_not_be_recovered);

        // The listener acts only on the confirm id, btn_confirm_dialog_daily; cancel just clears
        // the dialog.
        DeleteArticleClickListener listener = new DeleteArticleClickListener(this);
        confirmButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }

}
