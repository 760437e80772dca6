/*
 * Back button of the question page; the owner fragment is used only to reach its activity, which
 * shows ConfirmDailyAnswerDialog.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.ConfirmDailyAnswerDialog;

class QuestionBackClickListener implements View.OnClickListener {
    /**
     * Its activity field must be set by the time of a click.
     */
    final TestQuestionFragment owner;

    QuestionBackClickListener(TestQuestionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Back does not leave directly; it opens a confirmation dialog first.
        owner.activity.showDialog(new ConfirmDailyAnswerDialog());
    }
}
