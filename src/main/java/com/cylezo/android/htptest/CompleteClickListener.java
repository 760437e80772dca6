/*
 * Click handler for the complete button of the question page; each click creates a SaveAnswersTask
 * tied to its owning fragment's activity.
 */
package com.cylezo.android.htptest;

import android.view.View;

class CompleteClickListener implements View.OnClickListener {
    final TestQuestionFragment owner;

    CompleteClickListener(TestQuestionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new SaveAnswersTask(this, owner.activity);
    }
}
