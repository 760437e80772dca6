/*
 * Background task that sends one Q&A entity to RemoteService.insertQa. runSync reports success
 * when the returned value is positive. onSyncResult shows a success or failure toast, resets
 * QaDetailFragment.qaIdx, and opens QaInboxFragment on both outcomes.
 */
package com.cylezo.android.htptest;

import android.content.Context;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.QaEntity;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SyncTask;

final class QaInsertTask extends SyncTask {
    final QaEntity entity;

    QaInsertTask(Context context, QaEntity qaEntity) {
        super(context);
        this.entity = qaEntity;
    }

    @Override
    protected boolean runSync() {
        // A return of 0 or any negative value is treated as a failed insert.
        return RemoteService.insertQa(entity) > 0;
    }

    @Override
    protected boolean onSyncResult(boolean result) {
        if (result) {
            BHelper.showToast(BaseTestFragment.mainActivity, R.string.msg_insert_success);
        } else {
            BHelper.showToast(BaseTestFragment.mainActivity, R.string.msg_insert_unsuccess);
        }

        // Reset on both outcomes, so a later submitQa starts with parent 0 unless the detail page
        // sets qaIdx again.
        QaDetailFragment.qaIdx = 0;
        BaseTestFragment.mainActivity.showFragment(new QaInboxFragment());
        return false;
    }
}
