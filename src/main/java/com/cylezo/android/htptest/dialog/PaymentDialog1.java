/*
 * A payment dialog that sets up billing in onCreate with SettingsService's payment test setting
 * and disposes of it in onDestroy. initViews shows a cancelable spinner that a background thread
 * dismisses after three seconds. It also gives the inspect and cancel buttons one
 * PaymentDialog1ClickListener.
 */
package com.cylezo.android.htptest.dialog;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.dao.SettingsService;

public class PaymentDialog1 extends BaseTestFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_payment_01;
    }

    @Override
    protected void initViews() {
        // An indeterminate spinner with an empty message; setCancelable lets the user dismiss it
        // before the timer ends.
        ProgressDialog progress = ProgressDialog.show(mainActivity, getResources().getString(R.string.msg_waiting), "", true);
        progress.setCancelable(true);
        // The buttons are wired at once; they do not wait for the spinner to close.
        new Thread( new PaymentDialog1ProgressRunnable(this, progress) ).start();

        PaymentDialog1ClickListener listener = new PaymentDialog1ClickListener(this);
        mainActivity.findViewById(R.id.btn_payment_dialog1_to_inspect).setOnClickListener(listener);
        mainActivity.findViewById(R.id.btn_payment_dialog1_to_cancel).setOnClickListener(listener);
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBilling runs in onCreate, before initViews; onDestroy disposes of billingHelper
        // after super.onDestroy().
        initBilling(SettingsService.getItemPaymentTestSetting());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        billingHelper.dispose();
    }


}
