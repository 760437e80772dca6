/*
 * Bridges the billing inventory callback back into BaseTestFragment state: the fragment's sku
 * picks the purchase, and the fragment's paymentManager field receives it, so later fragment code
 * sees whatever this callback stored there.
 */
package com.cylezo.android.htptest;

import com.cylezo.android.htptest.billing.BillingInventory;
import com.cylezo.android.htptest.billing.BillingResult;
import com.cylezo.android.htptest.billing.InventoryListener;
import com.cylezo.android.htptest.utility.BHelper;

/**
 * Handles the inventory query result: consumes the purchase for the
 * fragment's SKU if there is one and closes the loading dialog.
 */
class BillingInventoryHandler implements InventoryListener
{
    final BaseTestFragment fragment;

    BillingInventoryHandler (BaseTestFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onQueryInventoryFinished (BillingResult result, BillingInventory inventory)
    {
        try
        {
            if (result.isSuccess ())
            {
                // The fragment field is overwritten on every successful query; a null result here
                // means there is nothing to consume.
                fragment.paymentManager = inventory.getPurchase (fragment.sku);

                if (fragment.paymentManager != null)
                {
                    // Consumption goes through the static billingHelper shared by all
                    // BaseTestFragment instances, and PurchaseConsumeListener receives this
                    // handler so it can reach the fragment.
                    BaseTestFragment.billingHelper.consumeAsync (fragment.paymentManager, new PurchaseConsumeListener (this));
                }
            }
            else
            {
                BHelper.showToastText (BaseTestFragment.mainActivity, "Error getting inventory!");
            }

            // Runs after both branches, so the dialog closes on success and on failure alike.
            if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing ())
                fragment.loadingDialog.cancel ();
        }
        catch (Exception ex)
        {
            // Any exception, such as one from a null inventory, is logged here and does not
            // propagate to the caller.
            BHelper.logInfo (ex.toString ());
            ex.printStackTrace ();
        }
    }
}
