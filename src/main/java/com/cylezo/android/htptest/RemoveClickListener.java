/*
 * Remove button handler of the payment upload page: it shows a DeleteConfirmDialog for the payment
 * index held in the fragment's currentIdx.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.DeleteConfirmDialog;

class RemoveClickListener implements View.OnClickListener {
    final UploadPaymentFragment fragment;

    RemoveClickListener(UploadPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseTestFragment.mainActivity.showDialog(new DeleteConfirmDialog(fragment.currentIdx));
    }
}
