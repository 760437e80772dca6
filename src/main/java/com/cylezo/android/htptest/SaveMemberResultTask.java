/*
 * Uploads one member result through the remote service. When the insert reports success, it
 * switches the activity to the result notice screen.
 */
package com.cylezo.android.htptest;

import android.content.Context;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.MemberResultEntity;
import com.cylezo.android.htptest.utility.SyncTask;

class SaveMemberResultTask extends SyncTask {
    final SubmitDailyTestClickListener parent;
    final MemberResultEntity entity;

    SaveMemberResultTask(SubmitDailyTestClickListener parent, Context context, MemberResultEntity entity) {
        super(context);
        this.parent = parent;
        this.entity = entity;
    }

    @Override
    protected boolean runSync() {
        RemoteService remoteService = new RemoteService();
        // Success means the service returned a positive value; zero or a negative value counts as
        // failure.
        return remoteService.insertMemberResult(entity) > 0;
    }

    @Override
    protected boolean onSyncResult(boolean isSuccess) {
        // On failure nothing is shown and the current screen stays.
        if (isSuccess)
            // move to result screen
            parent.fragment.activity.showFragment(new TestResultNotifyFragment());
        return true;
    }
}
