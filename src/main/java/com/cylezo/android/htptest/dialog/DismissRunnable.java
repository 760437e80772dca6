/*
 * Runs on its own thread, sleeps 3000 ms and then dismisses the ProgressDialog it was given.
 */
package com.cylezo.android.htptest.dialog;

import android.app.ProgressDialog;

class DismissRunnable implements Runnable {
    final ProgressDialog progressDialog;
    final InspectPersonClickListener parent;
   DismissRunnable(InspectPersonClickListener parent, ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
       this.parent = parent;
    }
    @Override
    public void run() {
        // An interrupted sleep is swallowed, so the dialog is dismissed early.
        try{
            Thread.sleep(3000);
        }catch (Exception rr){}
        progressDialog.dismiss();
    }
}
