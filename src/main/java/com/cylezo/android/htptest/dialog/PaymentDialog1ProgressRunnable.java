/*
 * A timer task that PaymentDialog1.initViews starts on its own thread for the dialog's opening
 * spinner. It stores parent, but run reads only progressDialog.
 */
package com.cylezo.android.htptest.dialog;

import android.app.ProgressDialog;

// Dismisses the progress dialog after three seconds.
class PaymentDialog1ProgressRunnable implements Runnable {
    final PaymentDialog1 parent;
    final ProgressDialog progressDialog;
    PaymentDialog1ProgressRunnable(PaymentDialog1 parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }
    @Override
    public void run() {
        try {
            // An interrupt ends the wait early; the dismiss below still runs.
            Thread.sleep(3000);
        } catch (Exception e) {
        }
        progressDialog.dismiss();
    }
}
