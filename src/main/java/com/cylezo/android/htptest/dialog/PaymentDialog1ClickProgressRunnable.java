/*
 * A timer task that PaymentDialog1ClickListener starts on its own thread for the inspect button's
 * spinner. It stores parent, but run reads only progressDialog.
 */
package com.cylezo.android.htptest.dialog;

import android.app.ProgressDialog;

// Dismisses the progress dialog after three seconds.
class PaymentDialog1ClickProgressRunnable implements Runnable {
    final PaymentDialog1ClickListener parent;
    final ProgressDialog progressDialog;
    PaymentDialog1ClickProgressRunnable(PaymentDialog1ClickListener parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }
    @Override
    public void run() {
        try {
            // An interrupt is caught and ignored, so the spinner is dismissed early rather than
            // left on screen.
            Thread.sleep(3000);
        } catch (Exception e) {
        }
        progressDialog.dismiss();
    }
}
