package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dao.DailyTestResultDao;
import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.entity.DailyTestResultEntity;
import com.cylezo.android.htptest.entity.MemberResultEntity;
import com.cylezo.android.htptest.entity.ObjectEntity;
import com.cylezo.android.htptest.common.AnswerCodes;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.DateUtil;

import java.util.List;

class SubmitDailyTestClickListener implements View.OnClickListener {
    final DailyTestFragment fragment;
    final List objects;

    SubmitDailyTestClickListener(DailyTestFragment fragment, List objects) {
        this.fragment = fragment;
        this.objects = objects;
    }

    @Override
    public void onClick(View view) {
        // Submitting requires every grid item to be selected, e.g. 5 objects need selectedCount 5;
        // otherwise, or before the grid has its adapter, only a notice is shown.
        if ((fragment.gridAdapter == null) || (fragment.gridAdapter.selectedCount < fragment.gridAdapter.getCount()))
            BHelper.showToast(fragment.activity, R.string.test_daily_notice_when_choice_item);
        else {
            // Appends codes in order 1..selectedCount, each followed by a comma, so the string
            // ends with ",".
            for (int k = 1; k <= fragment.gridAdapter.selectedCount; k++)
                for (ObjectEntity ent : (List<ObjectEntity>) objects) {
                    if (ent.getF_Order() == k) {
                        // selectedCodes is appended to, not reset, so any earlier content stays at
                        // the front.
                        fragment.selectedCodes += (ent.getF_Code() + ",");
                        DailyTestFragment.sSelectedMeanings += (ent.getF_Meaning() + ",");
                        DailyTestFragment.sSelectedScores += (ent.getF_Score() + ",");
                        break;
                    }
                }
            // save result to database
            final DailyTestResultEntity result = new DailyTestResultEntity();
            result.setF_DateTime(DateUtil.getCurrentDateTime());
            result.setF_Objects(fragment.selectedCodes);
            result.setF_Score(fragment.scoreOf(fragment.selectedCodes));
            // Without a member session the result is kept under an empty user id.
            result.setF_UserId(MemberSession.getCurrentMember() != null ? MemberSession.getCurrentMember().getF_Email() : "");

            // save to database
            DailyTestResultDao.getInstance().insertResult(result);

            // Stored before loadMemberResults because loadMemberResults reads this code back.
            AnswerCodes.setDailyAnswerCode(fragment.activity, fragment.selectedCodes);

            // fetch the stored result for the selected codes
            fragment.loadMemberResults();
            // Relies on loadMemberResults having put exactly one result at index 0.
            int u_idx = fragment.memberResults.get(0).getF_Idx();
            String u_objects = fragment.memberResults.get(0).getF_Object_Code();
            String meaning = fragment.meaningOf(fragment.selectedCodes);

            final MemberResultEntity memberResult = new MemberResultEntity("Daily", fragment.selectedCodes, DailyTestFragment.sSelectedMeanings, "", "", DateUtil.getCurrentDateTime());
            memberResult.setF_TestResult_Idx(u_idx);
            memberResult.setF_TestResult_Meaning(meaning);
            memberResult.setF_TestResult_Codes(u_objects);

            // The member index is set only when a member session exists.
            if (MemberSession.getCurrentMember() != null) {
                memberResult.setF_Member_Idx(MemberSession.getCurrentMember().getF_Idx());
            }

            // upload the member result
            new SaveMemberResultTask(this, fragment.activity, memberResult);
        }
    }
}
