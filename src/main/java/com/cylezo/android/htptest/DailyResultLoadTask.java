/*
 * SyncTask for the daily result screen: runSync fetches the member result for the daily answer
 * code read at construction, and onSyncResult writes the total score and result text into the
 * activity's views through the owning fragment.
 */
package com.cylezo.android.htptest;

import android.content.Context;
import android.widget.TextView;

import com.cylezo.android.htptest.common.AnswerCodes;
import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.TestResultDaily_MemberEntity;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SyncTask;

import java.util.ArrayList;
import java.util.List;

class DailyResultLoadTask extends SyncTask{

    List<TestResultDaily_MemberEntity> answers = new ArrayList<>();
    RemoteService dao = new RemoteService();
    String answerCode;
    final DailyTestResultFragment fragment;
    DailyResultLoadTask(DailyTestResultFragment fragment, Context context){
        super(context);
        this.fragment = fragment;
        // Read once here, so a later change to the stored daily code does not reach runSync or the
        // score text.
        answerCode = AnswerCodes.getDailyAnswerCode(fragment.activity);
    }

    @Override
    protected boolean runSync() {
        BHelper.logInfo("answerCodeDaily:" + answerCode);
        answers.add(dao.getObjectResult(fragment.activity, answerCode));
        // Returns true whatever the fetched value is.
        return true;
    }

    @Override
    protected boolean onSyncResult(boolean result) {
        TextView tv = (TextView) fragment.activity.findViewById(R.id.tv_TotalPoint);
        // The score uses the code captured by this task, while getResultText reads the daily
        // answer code again.
        tv.setText(": " + fragment.calculateTotalScore(answerCode) + " " + fragment.activity.getString(R.string.color_point_total_unit));
        tv = (TextView) fragment.activity.findViewById(R.id.tv_result);
        tv.setText(fragment.getResultText());
        return false;
    }
}
