/*
 * Start handler that reads the stored IS_PAID result and picks the next step from it. A true value
 * opens PaymentStep1Fragment as a page; any other value shows PaymentDialog1 over the current
 * page.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.PaymentDialog1;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.TestResultField;

class Payment5StartListener implements View.OnClickListener {
    final Payment5Fragment fragment;

    Payment5StartListener(Payment5Fragment paymentFragment5) {
        fragment = paymentFragment5;
    }

    @Override
    public void onClick(View v) {
        String isPayLaterStr = BHelper.accessPreference(fragment.getActivity(), true, TestResultField.IS_PAID.name(), "false");
        // Boolean.parseBoolean ignores case and returns false for null or for any text other than
        // "true", so an unset key (default "false") takes the dialog branch.
        boolean isPayLater = Boolean.parseBoolean(isPayLaterStr);

        if (isPayLater) {
            BaseTestFragment.mainActivity.showFragment(new PaymentStep1Fragment());
        } else {
            BaseTestFragment.mainActivity.showDialog(new PaymentDialog1());
        }


    }
}
