/*
 * Handles the three buttons of AcceptStartDialog, each of which closes the dialog through the
 * host's activity and then shows a different page: the second test detail page on confirm, the
 * payment start page on payment and the first detail page on cancel. It works on the host dialog's
 * fields directly, so it needs the host's mainActivity at click time.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.TestDetailFragment1;
import com.cylezo.android.htptest.TestDetailFragment2;
import com.cylezo.android.htptest.PaymentStartFragment;

class AcceptStartClickListener implements View.OnClickListener {
    /**
     * The dialog whose activity and defaultSelection this listener uses; fixed at construction.
     */
    final AcceptStartDialog host;

    AcceptStartClickListener(AcceptStartDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The action is chosen by view id. Any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_confirm_of_accept_start:
                // Each branch closes the dialog first and then shows the next fragment.
                host.mainActivity.showDialog(null);
                host.mainActivity.showFragment(new TestDetailFragment2());
                // Only the confirm path resets host.defaultSelection to 0, after the fragment is
                // shown. The other paths leave it as it was.
                host.defaultSelection = 0;
                break;
            case R.id.btn_payment_of_accept_start:
                host.mainActivity.showDialog(null);
                host.mainActivity.showFragment(new PaymentStartFragment());
                break;
            case R.id.btn_cancel_of_accept_start:
                host.mainActivity.showDialog(null);
                host.mainActivity.showFragment(new TestDetailFragment1());
                break;
            default:
                break;
        }
    }
}
