/*
 * Wraps a BillingResult so that an OnResultListener can report it; the field is public final and
 * cannot be reassigned.
 */
package com.cylezo.android.htptest.callback;

import com.cylezo.android.htptest.billing.BillingResult;

/**
 * What a finished operation reports to its OnResultListener: the result it ended with.
 */
public class ResultEvent {

    public final BillingResult result;

    public ResultEvent(BillingResult result) {
        this.result = result;
    }
}
