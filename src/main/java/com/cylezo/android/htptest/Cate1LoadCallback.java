/*
 * Receives the cate1 list that Cate1Dao loads for a fresh page and appends it as the first
 * per-state list. It then builds the on-screen lists and refreshes currentOrder.
 */
package com.cylezo.android.htptest;

import com.cylezo.android.htptest.dao.ResultCallback;
import com.cylezo.android.htptest.entity.Cate1Entity;

import java.util.List;

class Cate1LoadCallback implements ResultCallback<List<Cate1Entity>> {
    final  TestDetailFragment host;

    Cate1LoadCallback(TestDetailFragment host) {
        this.host = host;
    }

    @Override
    public boolean onResult(List<Cate1Entity> result) {
        host.cate1Lists.add(result);
        host.setUpLists();
        host.updateCurrentOrder();
        return  false;
    }
}
