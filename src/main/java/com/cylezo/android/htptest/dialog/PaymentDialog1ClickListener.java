/*
 * Handles PaymentDialog1's buttons. Inspect shows a three-second spinner and opens
 * PaymentStep1Fragment through openFragment. Cancel calls showDialog(null) and then shows
 * PaymentStartFragment.
 */
package com.cylezo.android.htptest.dialog;

import android.app.ProgressDialog;
import android.view.View;

import com.cylezo.android.htptest.PaymentStartFragment;
import com.cylezo.android.htptest.PaymentStep1Fragment;
import com.cylezo.android.htptest.R;

class PaymentDialog1ClickListener implements View.OnClickListener {
    final PaymentDialog1 paymentDialog;

    PaymentDialog1ClickListener(PaymentDialog1 paymentDialog) {
        this.paymentDialog = paymentDialog;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_payment_dialog1_to_inspect:
                ProgressDialog progressDialog = ProgressDialog.show(paymentDialog.mainActivity, paymentDialog.getResources().getString(R.string.msg_waiting), "", true);
                progressDialog.setCancelable(true);
                // The thread only sleeps and dismisses the spinner; openFragment on the next line
                // runs at once, not after the delay.
                new Thread( new PaymentDialog1ClickProgressRunnable(this, progressDialog) ).start();
                paymentDialog.openFragment(new PaymentStep1Fragment());
                break;
            case R.id.btn_payment_dialog1_to_cancel:
                paymentDialog.mainActivity.showDialog(null);
                // showDialog(null) comes before the new fragment is shown.
                paymentDialog.mainActivity.showFragment(new PaymentStartFragment());
                break;

        }
    }
}
