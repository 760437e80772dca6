package com.cylezo.android.htptest;

import android.content.Context;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.SurveyItemEntity;
import com.cylezo.android.htptest.utility.SyncTask;

import java.util.List;

class LoadQuestionsTask extends SyncTask {
    final TestQuestionFragment owner;

    LoadQuestionsTask(TestQuestionFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected boolean runSync() {
        // One request per title, in order. The first null result (a failed request) stops the loop
        // and reports the failure, so no group is shown.
        for (int i = 0; i < owner.questionTitles.length; i++) {
            List<SurveyItemEntity> result = RemoteService.getSurveyItems(owner.questionTitles[i]);
            if (result != null) {
                owner.questionGroups.add(result);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onSyncResult(boolean paramBoolean) {
        // Shows the first group.
        if (paramBoolean) {
            owner.moveQuestion(true);
        }
        return true;
    }
}
