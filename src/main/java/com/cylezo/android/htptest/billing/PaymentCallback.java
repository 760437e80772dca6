/*
 * Given to launchPurchaseFlow and called from handleActivityResult at most once.
 */
package com.cylezo.android.htptest.billing;

/**
 * Hears how a purchase flow ended. The purchase is null unless the result is a success.
 */
public interface PaymentCallback {

    void onPaymentResult(BillingResult result, PaymentRequest purchase);
}
