/*
 * Wraps InAppBillingService for one-time in-app items: setup, listing owned purchases, consuming
 * and buying. Setup, query and consume are posted as BillingTask objects to one main-looper
 * Handler. They therefore run in the order they were posted, after the caller returns, and a query
 * posted right after startSetup sees the setup's outcome. Launching a purchase is synchronous, and
 * the helper keeps its request code and listener until handleActivityResult matches them.
 * setupDone gates every service call, and dispose clears it along with the service.
 */
package com.cylezo.android.htptest.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.cylezo.android.htptest.callback.OnResultListener;
import com.cylezo.android.htptest.callback.ResultEvent;

import org.json.JSONException;

import java.util.List;

/**
 * In-app billing of the app's own package through Google Play's billing service. startSetup
 * connects; until it has reported success the other calls fail. Setup, the inventory query and
 * consuming answer their listener later on the main thread, and a purchase answers through the
 * activity's onActivityResult, which hands it to handleActivityResult. After dispose no listener
 * hears from the helper.
 */
public class BillingHelper {

    static final int API_VERSION = 3;
    static final String ITEM_TYPE_INAPP = "inapp";

    // Response codes and reply keys of the billing service.
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    // A reply that could not be read.
    static final int RESULT_BAD_RESPONSE = -1002;

    final String packageName;
    /**
     * Bound to the main looper, so every posted task runs on the UI thread whatever thread posted
     * it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    InAppBillingService service;
    /**
     * Set only by finishSetup and cleared by dispose; each service call checks it first.
     */
    boolean setupDone = false;
    /**
     * BillingTask checks this before it runs, so tasks still queued at dispose are dropped.
     */
    boolean disposed = false;

    /**
     * The purchase in flight: the request code its answer comes back with, and who hears it.
     */
    int purchaseRequestCode = -1;
    PaymentCallback purchaseListener;

    /**
     * base64PublicKey is the app's licence key from the Play console. The purchase data the
     * service returns is taken as it comes, without a signature check against the key.
     */
    public BillingHelper(Context context, String base64PublicKey) {
        packageName = context.getPackageName();
    }

    /**
     * Connects to the billing service; the listener then hears whether in-app items can be
     * bought.
     */
    public void startSetup(OnResultListener listener) {
        service = new InAppBillingService();
        // The service object exists now, but isBillingSupported is asked only when this task runs.
        handler.post(new BillingTask(this, BillingTask.SETUP, listener, null));
    }

    final void finishSetup(OnResultListener listener) {
        int response = service.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_INAPP);
        // Only code 0 counts; any other code, such as 3, leaves setupDone false and is passed on
        // in the result.
        setupDone = response == BILLING_RESPONSE_RESULT_OK;
        listener.onResult(new ResultEvent(new BillingResult(response,
                setupDone ? "Setup successful." : "In-app billing is not available.")));
    }

    /**
     * Looks up which of skus the user owns. querySkuDetails asks for the items' store details too;
     * the inventory holds purchases only, as nothing in the app reads those details.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> skus, InventoryListener listener) {
        handler.post(new BillingTask(this, BillingTask.QUERY_INVENTORY, listener, skus));
    }

    final void finishQueryInventory(List<String> skus, InventoryListener listener) {
        if (!setupDone) {
            listener.onQueryInventoryFinished(notSetUp(), null);
            return;
        }
        Bundle reply = service.getPurchases(API_VERSION, packageName, ITEM_TYPE_INAPP);
        // A reply without a response code counts as RESULT_BAD_RESPONSE.
        int response = reply.getInt(RESPONSE_CODE, RESULT_BAD_RESPONSE);
        List<String> dataList = reply.getStringArrayList(INAPP_PURCHASE_DATA_LIST);
        if (response != BILLING_RESPONSE_RESULT_OK || dataList == null) {
            listener.onQueryInventoryFinished(new BillingResult(response, "Error refreshing inventory."), null);
            return;
        }
        BillingInventory inventory = new BillingInventory();
        try {
            // One unreadable entry aborts the whole query, and no partial inventory is given.
            for (String purchaseData : dataList) {
                PaymentRequest purchase = new PaymentRequest(purchaseData);
                // Purchases of skus not asked about are dropped, and a second purchase of the same
                // sku replaces the first in the map; skus must not be null here.
                if (skus.contains(purchase.sku)) {
                    inventory.purchases.put(purchase.sku, purchase);
                }
            }
        } catch (JSONException e) {
            listener.onQueryInventoryFinished(new BillingResult(RESULT_BAD_RESPONSE, "Error reading purchase data."), null);
            return;
        }
        listener.onQueryInventoryFinished(new BillingResult(response, "Inventory refresh successful."), inventory);
    }

    /**
     * Consumes an owned purchase, so that its sku can be bought again.
     */
    public void consumeAsync(PaymentRequest purchase, OnConsumeListener listener) {
        handler.post(new BillingTask(this, BillingTask.CONSUME, listener, purchase));
    }

    final void finishConsume(PaymentRequest purchase, OnConsumeListener listener) {
        BillingResult result;
        if (!setupDone) {
            result = notSetUp();
        } else {
            // The purchase token, not the sku, names what is consumed.
            int response = service.consumePurchase(API_VERSION, packageName, purchase.token);
            result = new BillingResult(response, response == BILLING_RESPONSE_RESULT_OK
                    ? "Successful consume of sku " + purchase.sku : "Error consuming sku " + purchase.sku);
        }
        // Called whether the consume worked or not, with the same purchase object that was passed
        // in.
        listener.onConsumed(purchase, result);
    }

    /**
     * Opens the store's purchase screen for sku. Its answer comes back to the activity's
     * onActivityResult with requestCode. Throws IllegalStateException before a successful setup.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PaymentCallback listener) {
        if (!setupDone) {
            throw new IllegalStateException("Billing is not set up.");
        }
        // A second launch before the first answer replaces both, so only the latest listener is
        // told.
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        // Unlike setup, query and consume, this runs at once on the calling thread, not through
        // the handler.
        service.startPurchase(activity, requestCode, sku);
    }

    /**
     * Takes the purchase screen's answer and tells the purchase's listener how it ended. Returns
     * false when requestCode is not the purchase flow's, leaving the result to the activity.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != purchaseRequestCode) {
            return false;
        }
        PaymentCallback listener = purchaseListener;
        // Cleared before the listener runs, so a listener that starts a new purchase keeps its
        // fresh code and listener.
        purchaseRequestCode = -1;
        purchaseListener = null;
        if (listener == null) {
            return true;
        }
        if (data == null) {
            listener.onPaymentResult(new BillingResult(RESULT_BAD_RESPONSE, "Null data in purchase result."), null);
            return true;
        }
        // A missing response code defaults to 0, so the outcome then rests on resultCode and the
        // purchase data.
        int response = data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        String purchaseData = data.getStringExtra(INAPP_PURCHASE_DATA);
        if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK && purchaseData != null) {
            PaymentRequest purchase;
            try {
                purchase = new PaymentRequest(purchaseData);
            } catch (JSONException e) {
                listener.onPaymentResult(new BillingResult(RESULT_BAD_RESPONSE, "Error reading purchase data."), null);
                return true;
            }
            listener.onPaymentResult(new BillingResult(response, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onPaymentResult(new BillingResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled."), null);
        } else {
            // A failure that is not a cancel but still reports 0, such as RESULT_OK without
            // purchase data, becomes RESULT_BAD_RESPONSE so it is not seen as success; any other
            // code, such as 7, is passed through.
            listener.onPaymentResult(new BillingResult(response == BILLING_RESPONSE_RESULT_OK ? RESULT_BAD_RESPONSE : response,
                    "Problem purchasing item."), null);
        }
        return true;
    }

    /**
     * Lets the billing service go; nothing started before is answered after this.
     */
    public void dispose() {
        disposed = true;
        // With setupDone false, a later launchPurchaseFlow throws, and the finish methods return
        // notSetUp instead of touching the null service.
        setupDone = false;
        service = null;
        purchaseListener = null;
    }

    private BillingResult notSetUp() {
        // Code 3, so callers see it as billing unavailable rather than as a bad reply.
        return new BillingResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing is not set up.");
    }
}
