/*
 * Calls showDialog(null) when PaymentDialog2's inspect button is clicked; a click with any other
 * view id does nothing.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.R;

class PaymentDialog2ClickListener implements View.OnClickListener {

    final PaymentDialog2 dialog;

    PaymentDialog2ClickListener(PaymentDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_payment_dialog2_inspect:
                dialog.mainActivity.showDialog(null);
                break;

        }
    }
}
