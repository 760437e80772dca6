/*
 * Callback that ignores the result event's contents and asks the fragment to query purchases again
 * whenever a result arrives.
 */
package com.cylezo.android.htptest;

import com.cylezo.android.htptest.callback.OnResultListener;
import com.cylezo.android.htptest.callback.ResultEvent;

class ResultListener implements OnResultListener {
    final BaseTestFragment fragment;

    ResultListener(BaseTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent result) {
        fragment.queryPurchases();
    }
}
