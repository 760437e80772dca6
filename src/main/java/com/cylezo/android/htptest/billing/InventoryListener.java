/*
 * Passed to BillingHelper.queryInventoryAsync and called at most once, on the main thread.
 */
package com.cylezo.android.htptest.billing;

/**
 * Hears the result of an inventory query. The inventory is null unless the result is a success.
 */
public interface InventoryListener {

    void onQueryInventoryFinished(BillingResult result, BillingInventory inventory);
}
