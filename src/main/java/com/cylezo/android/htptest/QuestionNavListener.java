/*
 * Handles the previous and next buttons of the question page; the clicked view's id decides the
 * direction.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.entity.SurveyItemEntity;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.List;

class QuestionNavListener implements View.OnClickListener {
    final TestQuestionFragment owner;

    QuestionNavListener(TestQuestionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        boolean isNext = v.getId() == R.id.ibtnNext;
        // Next moves on only when every item in the current group has an answer other than -1. For
        // example, with 4 of 5 items answered, a toast is shown and the page stays put.
        if (isNext) {
            int count = 0;
            for (int i = 0; i < owner.questionGroups.get(owner.currentIndex).size(); i++) {
                if (owner.questionGroups.get(owner.currentIndex).get(i).getF_Anwser() != -1) {
                    count++;
                }
            }
            if (count == owner.questionGroups.get(owner.currentIndex).size()) {
                owner.moveQuestion(isNext);
            } else {
                BHelper.showToast(owner.activity, R.string.Please_mark_all_the_answers);
            }
        } else {
            // Previous moves back without checking the answers.
            owner.moveQuestion(isNext);
        }
    }
}
