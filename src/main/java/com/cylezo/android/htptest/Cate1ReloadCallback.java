/*
 * Runs the same steps as the initial load callback and is used by reloadData, so the newly loaded
 * cate1 list becomes entry 0 of the emptied cate1Lists before the lists and currentOrder are
 * rebuilt.
 */
package com.cylezo.android.htptest;

import com.cylezo.android.htptest.dao.ResultCallback;
import com.cylezo.android.htptest.entity.Cate1Entity;

import java.util.List;

class Cate1ReloadCallback implements ResultCallback<List<Cate1Entity>> {
    final TestDetailFragment host;

    Cate1ReloadCallback(TestDetailFragment host) {
        this.host = host;
    }

    @Override
    public boolean onResult(List<Cate1Entity> result) {
        host.cate1Lists.add(result);
        host.setUpLists();
        host.updateCurrentOrder();
        return false;
    }
}
