/*
 * Parses one purchase's JSON data; a malformed string, or a missing productId or purchaseToken,
 * makes the constructor throw JSONException, which BillingHelper turns into a bad-response result.
 */
package com.cylezo.android.htptest.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase the store made, read from its purchase data: the sku bought and the token that
 * consumes it.
 */
public class PaymentRequest {

    final String sku;
    final String token;

    PaymentRequest(String purchaseData) throws JSONException {
        JSONObject json = new JSONObject(purchaseData);
        sku = json.getString("productId");
        token = json.getString("purchaseToken");
    }
}
