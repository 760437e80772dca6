/*
 * Filled by BillingHelper.finishQueryInventory with one purchase per sku and read by callers
 * through getPurchase; the map is package-private, so only the billing package writes it.
 */
package com.cylezo.android.htptest.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the user owns among the skus an inventory query asked about, by sku.
 */
public class BillingInventory {

    final Map<String, PaymentRequest> purchases = new HashMap<String, PaymentRequest>();

    /**
     * Returns null when the user owns no purchase of sku.
     */
    public PaymentRequest getPurchase(String sku) {
        return purchases.get(sku);
    }
}
