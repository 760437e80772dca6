/*
 * Filled once when SurveyItemAdapter inflates a row; the answer group is emptied and refilled on
 * every bind.
 */
package com.cylezo.android.htptest.gui;

import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Views of one row built by SurveyItemAdapter.
 */
class SurveyItemViewHolder {
    final SurveyItemAdapter adapter;

    TextView questionText;

    RadioGroup answerGroup;

    SurveyItemViewHolder(SurveyItemAdapter adapter) {
        this.adapter = adapter;
    }
}
