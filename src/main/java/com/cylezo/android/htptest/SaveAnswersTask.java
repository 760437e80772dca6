/*
 * Uploads the chosen answer of every question, then leaves the question page. runSync walks each
 * group and item, matches the item's stored answer against the ids of its answer options, and
 * saves only the first match. An item whose value matches no option, including an unanswered item
 * at -1 unless some option has that id, is skipped. onSyncResult opens the notify page and resets
 * two stored preferences.
 */
package com.cylezo.android.htptest;

import android.content.Context;

import com.cylezo.android.htptest.entity.SurveyItemEntity;
import com.cylezo.android.htptest.entity.Survey_Item_AnwserEntity;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SyncTask;
import com.cylezo.android.htptest.utility.TestResultField;

import java.util.List;

class SaveAnswersTask extends SyncTask {
    final CompleteClickListener owner;

    SaveAnswersTask(CompleteClickListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected boolean runSync() {
        for (List<SurveyItemEntity> group : owner.owner.questionGroups) {
            for (SurveyItemEntity surveyItem : group) {
                int answerIndex = surveyItem.getF_Anwser();
                List<Survey_Item_AnwserEntity> answers = surveyItem.getListAnswer();
                for (Survey_Item_AnwserEntity answer : answers) {
                    if (answerIndex == answer.getF_Idx()) {
                        owner.owner.saveAnswer(surveyItem, answerIndex, answer);
                        break;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected boolean onSyncResult(boolean b) {
        owner.owner.activity.openFragment(new TestNotifyFragment());
        // These calls pass false, while saveAnswer passes true on the same IS_UPLOADED_IMAGE key
        // that it parses as the test result id. They run only after runSync has handled every
        // answer.
        BHelper.accessPreference(owner.owner.getActivity(), false, TestResultField.IS_PAID.name(), "false");
        BHelper.accessPreference(owner.owner.getActivity(), false, TestResultField.IS_UPLOADED_IMAGE.name(), "0");
        return false;
    }
}
