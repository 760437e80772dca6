/*
 * Attached by SurveyItemAdapter after it has rebuilt and checked a row's buttons, so it sees only
 * the user's changes. The -1 that clearCheck reports is ignored, leaving the stored answer as it
 * was.
 */
package com.cylezo.android.htptest.gui;

import android.widget.RadioGroup;

import com.cylezo.android.htptest.entity.SurveyItemEntity;

/**
 * Stores the checked answer of one survey item as its answer: the answer's idx. The answer
 * buttons' ids are their positions in the item's answer list plus 1.
 */
class SurveyAnswerCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SurveyItemEntity item;

    SurveyAnswerCheckListener(SurveyItemEntity item) {
        this.item = item;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId > 0) {
            // E.g. the second button has id 2 and stores the idx of answer index 1.
            item.setF_Anwser(item.getListAnswer().get(checkedId - 1).getF_Idx());
        }
    }
}
