/*
 * A second payment dialog on the dialog_select_payment_02 layout. Only its inspect button is
 * wired, to PaymentDialog2ClickListener.
 */
package com.cylezo.android.htptest.dialog;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;

public class PaymentDialog2 extends BaseTestFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_payment_02;
    }

    @Override
    protected void initViews() {
        PaymentDialog2ClickListener listener = new PaymentDialog2ClickListener (this);
        // The view is found through the activity, so the layout must already be in its view tree.
        mainActivity.findViewById(R.id.btn_payment_dialog2_inspect).setOnClickListener(listener);
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }

}
