/*
 * Background loader for the category tree. On the worker thread it syncs Cate1 and then Cate2 with
 * one shared tracker, so their totals add up, and then it builds the tree from the local tables.
 */
package com.cylezo.android.htptest.dao;

import android.app.Activity;
import android.content.Context;

import com.cylezo.android.htptest.entity.Cate1Entity;

import java.util.List;

class Cate1LoadTask extends BaseLoadTask {

    final Cate1Dao dao;
    final Activity activity;

    Cate1LoadTask(Cate1Dao cate1Dao, Context context, ResultCallback<List<Cate1Entity>> resultCallback, Activity activity) {
        super(context, resultCallback);
        dao = cate1Dao;
        this.activity = activity;
    }


    @Override
    protected List<Cate1Entity> loadData() {
        return loadList();
    }

    protected List<Cate1Entity> loadList() {
        dao.sync(activity, progressTracker);
        Cate2Dao.getInstance().sync(activity, progressTracker);
        return dao.buildCategories();
    }
}
