/*
 * Carries one deferred BillingHelper call: the type code picks which finish method runs, and
 * listener and argument are held as Object and cast back in run to the types that method expects.
 */
package com.cylezo.android.htptest.billing;

import com.cylezo.android.htptest.callback.OnResultListener;

import java.util.List;

/**
 * One asynchronous call of a BillingHelper, run on the main thread after its caller has
 * returned. It does nothing once the helper is disposed.
 */
class BillingTask implements Runnable {

    static final int SETUP = 0;
    static final int QUERY_INVENTORY = 1;
    static final int CONSUME = 2;

    final BillingHelper helper;
    final int type;
    final Object listener;
    final Object argument;

    BillingTask(BillingHelper helper, int type, Object listener, Object argument) {
        this.helper = helper;
        this.type = type;
        this.listener = listener;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // A disposed helper drops the task, so its listener is never called.
        if (helper.disposed) {
            return;
        }
        // A type other than the three codes does nothing, and a listener of the wrong type for its
        // code throws ClassCastException.
        switch (type) {
            case SETUP:
                helper.finishSetup((OnResultListener) listener);
                break;
            case QUERY_INVENTORY:
                helper.finishQueryInventory((List<String>) argument, (InventoryListener) listener);
                break;
            case CONSUME:
                helper.finishConsume((PaymentRequest) argument, (OnConsumeListener) listener);
                break;
        }
    }
}
