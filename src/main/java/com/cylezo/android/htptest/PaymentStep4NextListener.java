/*
 * Final payment step handler that branches on the stored IS_UPLOADED_IMAGE value. A positive count
 * goes straight to TestQuestionFragment. Zero or a negative value sends the user to
 * PhotoAttachFragment with PaymentDialog2 on top.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.PaymentDialog2;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.TestResultField;

class PaymentStep4NextListener implements View.OnClickListener {
    final PaymentStep4Fragment fragment;

    PaymentStep4NextListener(PaymentStep4Fragment testPaymentFragment) {
        fragment = testPaymentFragment;
    }

    @Override
    public void onClick(View view) {
        // Integer.parseInt throws NumberFormatException if the stored text is not a whole number.
        // A missing key falls back to "0", which takes the photo branch.
        int uploadedStatus = Integer.parseInt(BHelper.accessPreference(fragment.getActivity(), true, TestResultField.IS_UPLOADED_IMAGE.name(),"0"));

        if (uploadedStatus >0){

            fragment.mainActivity.showFragment(new TestQuestionFragment());
        }else{
            // The page is switched first and the dialog is shown after it, so the dialog appears
            // over PhotoAttachFragment.
            fragment.mainActivity.showFragment(new PhotoAttachFragment());
            fragment.mainActivity.showDialog(new PaymentDialog2());
        }
    }
}
