/*
 * Sends an edited post to the remote service and then returns to the inbox. runSync counts the
 * update as a success when the returned count is above zero. onSyncResult shows the matching
 * toast, clears returnMode and qaIdx so no post stays selected, and opens a new inbox page
 * whatever the outcome.
 */
package com.cylezo.android.htptest;

import android.content.Context;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.QaEntity;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SyncTask;

final class QaUpdateTask extends SyncTask {
    final QaEntity qaEntity;

    QaUpdateTask(Context context, QaEntity entity) {
        super(context);
        qaEntity = entity;
    }

    @Override
    protected boolean runSync() {
        return RemoteService.updateQa(qaEntity) > 0;
    }

    @Override
    protected boolean onSyncResult(boolean b) {
        if (b) {
            BHelper.showToast(BaseTestFragment.mainActivity, R.string.msg_update_success);
        } else {
            BHelper.showToast(BaseTestFragment.mainActivity, R.string.msg_update_unsuccess);
        }
        QaDetailFragment.returnMode = 0;
        QaDetailFragment.qaIdx = 0;
        BaseTestFragment.mainActivity.openFragment(new QaInboxFragment());
        return false;
    }
}
