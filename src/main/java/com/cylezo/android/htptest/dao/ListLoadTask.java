/*
 * Generic background loader. It syncs the owning repository, reporting through the task's progress
 * tracker, and then reads all of its rows into a list for the result callback.
 */
package com.cylezo.android.htptest.dao;

import android.app.Activity;
import android.content.Context;

import java.util.List;

class ListLoadTask extends BaseLoadTask {

    final SyncRepository owner;
    final Activity activity;

    ListLoadTask(SyncRepository owner, Context context, ResultCallback resultCallback, Activity activity) {
        super(context, resultCallback);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    protected List loadData() {
        return loadList();
    }

    /**
     * The lock is this task object, so it orders only calls made on the same task.
     */
    private synchronized List queryList(Activity activity) {
        owner.sync(activity, progressTracker);
        return owner.readCursor(new ListCursorSource(this));
    }

    protected List loadList() {
        return queryList(activity);
    }
}
