/*
 * Built only inside the billing package and read through isSuccess and getMessage; codes below
 * zero, such as -1002, come from BillingHelper, not from the store.
 */
package com.cylezo.android.htptest.billing;

/**
 * How a billing call ended: the store's response code, where 0 is success, and a message.
 */
public class BillingResult {

    final int response;
    final String message;

    BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == BillingHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public String getMessage() {
        return message;
    }
}
