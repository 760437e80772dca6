/*
 * A dialog page on BaseTestFragment with confirm, cancel and payment buttons. initViews finds them
 * in the host activity's view tree and gives all three one shared AcceptStartClickListener.
 */
package com.cylezo.android.htptest.dialog;

import android.widget.Button;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;

public class AcceptStartDialog extends BaseTestFragment {

    private Button btnConfirm, btnCancel, btnPayment;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_accept_start_detail_test;
    }

    @Override
    protected void initViews() {
        // Looked up through mainActivity, not the fragment's own view, so the dialog layout must
        // already be in the activity's hierarchy when initViews runs.
        btnConfirm = (Button) mainActivity.findViewById(R.id.btn_confirm_of_accept_start);
        btnCancel = (Button) mainActivity.findViewById(R.id.btn_cancel_of_accept_start);
        btnPayment = (Button) mainActivity.findViewById(R.id.btn_payment_of_accept_start);
        AcceptStartClickListener listener = new AcceptStartClickListener(this);
        btnConfirm.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);
        btnPayment.setOnClickListener(listener);
    }

    @Override
    protected NavConfig getPageConfig() {
        // Returns null, as every dialog here does.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    /**
     * Static, so one value is shared by all instances; it starts at -1.
     */
    public static int defaultSelection = -1;
}
