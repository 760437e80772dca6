/*
 * BillingHelper.startSetup calls onResult once, on the main thread, unless the helper is disposed
 * first.
 */
package com.cylezo.android.htptest.callback;

/**
 * Hears that a started operation, such as the billing setup, has finished.
 */
public interface OnResultListener {

    void onResult(ResultEvent event);
}
