/*
 * Builds a confirmation page for an email or password change from the shared daily-confirm layout:
 * it sets the title, clears the body and hands both buttons to one ChangeInfoConfirmListener. The
 * values arrive through one of two constructors, and mode tells the listener and ChangeInfoTask
 * which pair of fields is filled, while the other pair stays null. The views are looked up on the
 * activity, not on this fragment's view, so initViews finds them only once this layout is part of
 * the activity's view tree.
 */
package com.cylezo.android.htptest.dialog;

import android.widget.Button;
import android.widget.TextView;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;

/**
 * Asks the user to confirm a change to their user information before ChangeInfoTask sends it.
 */
public class ChangeInfoConfirmDialog extends BaseTestFragment {

    private Button confirmButton;
    private Button cancelButton;
    private TextView titleView;
    private TextView contentView;
    /**
     * ChangeInfoTask reads this value: 0 means an email change using currentEmail and newEmail, and
     * 1 means a password change using currentPassword and newPassword.
     */
    int mode = -1;
    String currentPassword, newPassword;
    String currentEmail, newEmail;
    /**
     * Set only by the password constructor; the email constructor leaves it null.
     */
    private String email;
    /**
     * Sets only currentEmail and newEmail, so it must be paired with mode 0.
     */
    public ChangeInfoConfirmDialog(String currentEmail, String newEmail, int mode) {
        this.currentEmail = currentEmail;
        this.newEmail = newEmail;
        this.mode = mode;
    }
    /**
     * Sets only currentPassword and newPassword (plus email), so it must be paired with mode 1.
     */
    public ChangeInfoConfirmDialog(String email,String currentPassword, String newPassword, int mode) {
        this.email = email;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.mode = mode;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the daily-test confirmation layout, so the button and text ids below belong to
        // it.
        return R.layout.dialog_confirm_daily;
    }

    @Override
    protected void initViews() {
        // Looked up on the activity rather than on the fragment's own view.
        confirmButton = (Button) mainActivity.findViewById(R.id.btn_confirm_dialog_daily);
        cancelButton = (Button) mainActivity.findViewById(R.id.btn_cancel_dialog_daily);
        titleView = (TextView) mainActivity.findViewById(R.id.tvTitleConfirmDialog);
        contentView = (TextView) mainActivity.findViewById(R.id.tvContentConfirmDialog);
        titleView.setText(R.string.would_you_like_to_change_information_user);
        // setPadding takes pixels, so this adds 20 px above the title.
        titleView.setPadding(0,20,0,0);
        // The shared layout's body text is cleared, leaving only the title.
        contentView.setText("");
        // One listener serves both buttons and tells them apart by view id.
        ChangeInfoConfirmListener dialogListener = new ChangeInfoConfirmListener(this);
        confirmButton.setOnClickListener(dialogListener);
        cancelButton.setOnClickListener(dialogListener);
    }

    @Override
    protected NavConfig getPageConfig() {
        // Null, so this dialog declares no navigation config of its own.
        return null;
    }
}
