/*
 * Stands in for Google Play's billing service (the Play Store's in-app billing store and its
 * purchase screen), which can't be had here. It keeps the purchases it makes, per app package, and
 * answers unpaid: nothing is owned, and a purchase ends cancelled by the user. Only a test's own
 * call of setPaid(sku, true) makes the user pay when a purchase of that sku starts.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class InAppBillingService {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";

    /** Skus the user pays for when a purchase starts (test hook). */
    private static final Set<String> paidSkus = new HashSet<String>();
    /** Purchases made and not consumed yet, by purchase token. */
    private static final Map<String, JSONObject> purchases = new LinkedHashMap<String, JSONObject>();
    private static int orderCount = 0;

    /** Test hook: whether the user pays when a purchase of sku starts. */
    public static synchronized void setPaid(String sku, boolean paid) {
        if (paid) {
            paidSkus.add(sku);
        } else {
            paidSkus.remove(sku);
        }
    }

    /** In-app items ("inapp") are sold from API version 3 on. */
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // Only "inapp" is accepted, while Play's billing service also supports "subs" from API
        // version 3.
        return apiVersion >= 3 && "inapp".equals(type)
                ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
    }

    /** The purchase data of every purchase of packageName not consumed yet. */
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type) {
        Bundle reply = new Bundle();
        int response = isBillingSupported(apiVersion, packageName, type);
        reply.putInt(RESPONSE_CODE, response);
        if (response == BILLING_RESPONSE_RESULT_OK) {
            ArrayList<String> dataList = new ArrayList<String>();
            for (JSONObject purchase : purchases.values()) {
                if (purchase.optString("packageName").equals(packageName)) {
                    dataList.add(purchase.toString());
                }
            }
            // Only the data list is returned, while Play's getPurchases also returns
            // INAPP_PURCHASE_ITEM_LIST and INAPP_DATA_SIGNATURE_LIST, so a caller gets no
            // signatures to verify here.
            reply.putStringArrayList(INAPP_PURCHASE_DATA_LIST, dataList);
        }
        return reply;
    }

    /** Consumes the purchase with purchaseToken, so its sku can be bought again. */
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        JSONObject purchase = purchases.get(purchaseToken);
        if (purchase == null || !purchase.optString("packageName").equals(packageName)) {
            return BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED;
        }
        purchases.remove(purchaseToken);
        return BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * The purchase screen for sku. Once the caller has returned it closes and answers the
     * activity's onActivityResult(requestCode, ...) as Play's screen does: RESULT_CANCELED unless
     * the user pays, RESULT_OK with the new purchase's data when they do.
     */
    public void startPurchase(Activity activity, int requestCode, String sku) {
        Intent data = new Intent();
        int response = buy(activity.getPackageName(), sku, data);
        data.putExtra(RESPONSE_CODE, response);
        int resultCode = response == BILLING_RESPONSE_RESULT_USER_CANCELED ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        new Handler(Looper.getMainLooper()).post(new PurchaseScreenResult(activity, requestCode, resultCode, data));
    }

    private synchronized int buy(String packageName, String sku, Intent data) {
        for (JSONObject purchase : purchases.values()) {
            if (purchase.optString("packageName").equals(packageName) && purchase.optString("productId").equals(sku)) {
                return BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED;
            }
        }
        if (!paidSkus.contains(sku)) {
            return BILLING_RESPONSE_RESULT_USER_CANCELED;
        }
        String token = UUID.randomUUID().toString();
        JSONObject purchase = new JSONObject();
        try {
            purchase.put("orderId", "order." + (++orderCount));
            purchase.put("packageName", packageName);
            purchase.put("productId", sku);
            purchase.put("purchaseTime", System.currentTimeMillis());
            purchase.put("purchaseState", 0);
            purchase.put("purchaseToken", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        purchases.put(token, purchase);
        // Play's purchase result also carries INAPP_DATA_SIGNATURE, but this stub puts only the
        // purchase data, unsigned.
        data.putExtra(INAPP_PURCHASE_DATA, purchase.toString());
        return BILLING_RESPONSE_RESULT_OK;
    }

    /** Delivers the closed purchase screen's result to the activity that started it. */
    private static class PurchaseScreenResult implements Runnable {
        private final Activity activity;
        private final int requestCode;
        private final int resultCode;
        private final Intent data;

        PurchaseScreenResult(Activity activity, int requestCode, int resultCode, Intent data) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        @Override
        public void run() {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, data);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                throw new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
