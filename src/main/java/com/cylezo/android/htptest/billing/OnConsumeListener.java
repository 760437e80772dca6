/*
 * Given to consumeAsync and called at most once, on the main thread.
 */
package com.cylezo.android.htptest.billing;

/**
 * Hears how consuming a purchase ended.
 */
public interface OnConsumeListener {

    void onConsumed(PaymentRequest purchase, BillingResult result);
}
