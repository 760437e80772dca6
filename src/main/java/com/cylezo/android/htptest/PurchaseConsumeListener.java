/*
 * Consume callback for a billing request, holding the handler whose fragment owns the purchase
 * query. On success it waits one second and then has that fragment re-run queryPurchases. On
 * failure it shows a toast with the billing result's message.
 */
package com.cylezo.android.htptest;

import com.cylezo.android.htptest.billing.BillingResult;
import com.cylezo.android.htptest.billing.OnConsumeListener;
import com.cylezo.android.htptest.billing.PaymentRequest;
import com.cylezo.android.htptest.utility.BHelper;

class PurchaseConsumeListener implements OnConsumeListener {
    final BillingInventoryHandler manager;

    PurchaseConsumeListener(BillingInventoryHandler billingInventoryHandler) {
        this.manager = billingInventoryHandler;
    }

    @Override
    public void onConsumed(PaymentRequest paymentRequest, BillingResult billingResult) {
        if (billingResult.isSuccess()) {
            try {
                // Blocks the calling thread for 1000 ms. An interrupt throws here, is only
                // printed, and the re-query is skipped.
                Thread.sleep(1000);
                manager.fragment.queryPurchases();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            BHelper.showToastText(BaseTestFragment.mainActivity, "Error consuming: "
                    + billingResult.getMessage());

        }
    }
}
