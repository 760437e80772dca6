/*
 * Counts progress on a BaseLoadTask: addTotal grows its total, and advance increments the done
 * count and publishes both to the dialog.
 */
package com.cylezo.android.htptest.dao;

class AsyncProgressTracker implements ProgressTracker {

    final BaseLoadTask task;

    AsyncProgressTracker(BaseLoadTask task) {
        this.task = task;
    }

    @Override
    public void advance() {
        task.publishProgressValues(++task.completedCount, task.totalCount);
    }

    @Override
    public void addTotal(int total) {
        task.totalCount += total;
    }
}
