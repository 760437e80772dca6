/*
 * Confirmation dialog whose confirm button opens a fragment chosen by type. Its confirm and cancel
 * buttons share one ConfirmDailyFragmentClickListener, which reads type, fragments and fragmentId
 * from this object. If QaComposeFragment.isShown is set, initViews sets the compose-specific title
 * and content text and then clears the flag, so later dialogs keep the layout's own text unless
 * the flag is set again.
 */
package com.cylezo.android.htptest.dialog;

import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.QaComposeFragment;
import com.cylezo.android.htptest.R;

import java.util.HashMap;
import java.util.Map;

public class ConfirmDailyFragmentDialog extends BaseTestFragment {

    private Button confirmButton;
    private Button cancelButton;
    private TextView titleView;
    private TextView contentView;
    /**
     * The values 1, 2 and 3 choose the confirm action in the listener; the int constructor sets
     * this directly.
     */
    int type = 0;
    /**
     * Starts as an empty map so the int constructor still leaves a usable map; the map constructor
     * replaces it with the caller's own map, not a copy.
     */
    Map<Integer, Fragment> fragments = new HashMap<>();
    int fragmentId;
    public ConfirmDailyFragmentDialog(int type) {
        this.type = type;
    }
    /**
     * Always sets type 2, so confirm opens fragments.get(id).
     */
    public ConfirmDailyFragmentDialog(Map<Integer, Fragment> fragments, int id) {
        this.fragments = fragments;
        this.fragmentId = id;
        this.type  = 2;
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
        if (QaComposeFragment.isShown) {
            titleView.setText(R.string.dialog_to_menu_orther_from_compose_qa_title);
            contentView.setText(R.string.dialog_to_menu_orther_from_compose_qa_content);
            QaComposeFragment.isShown = false;
        }
        ConfirmDailyFragmentClickListener dialogListener = new ConfirmDailyFragmentClickListener(this);
        confirmButton.setOnClickListener(dialogListener);
        cancelButton.setOnClickListener(dialogListener);
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }
}
