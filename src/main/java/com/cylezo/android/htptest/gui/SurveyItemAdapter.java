/*
 * Binds each SurveyItemEntity to a recycled row by rebuilding its radio group from scratch, in
 * this order: old listener off, check cleared, buttons removed, one button per answer, the stored
 * answer re-checked, and only then a fresh listener for this item. That order keeps the clearing
 * and the restored check from being written into any item. The chosen answers live in the
 * entities, not the views, so rows scrolled away and back show the same choices.
 */
package com.cylezo.android.htptest.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.entity.SurveyItemEntity;
import com.cylezo.android.htptest.entity.Survey_Item_AnwserEntity;

import java.util.List;

/**
 * Survey questions, each with its answers as radio buttons. Checking an answer stores its idx as
 * the item's answer; an item keeps -1 until one is checked.
 */
public class SurveyItemAdapter extends ArrayAdapter<SurveyItemEntity> {

    private LayoutInflater inflater;

    public SurveyItemAdapter(Context context, List<SurveyItemEntity> objects) {
        // Resource 0 is never used, because getView inflates its own layout.
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SurveyItemViewHolder holder;
        // Rows are recycled through the holder stored in the view tag.
        if (convertView != null) {
            holder = (SurveyItemViewHolder) convertView.getTag();
        } else {
            holder = new SurveyItemViewHolder(this);
            convertView = inflater.inflate(R.layout.item_survey_item, parent, false);
            convertView.setTag(holder);
            holder.questionText = (TextView) convertView.findViewById(R.id.tvSurveyItem);
            holder.answerGroup = (RadioGroup) convertView.findViewById(R.id.rgSurveyAnswer);
        }

        SurveyItemEntity item = getItem(position);
        holder.questionText.setText(item.getF_Name());

        // The buttons are rebuilt for this item without telling the previous item's listener.
        holder.answerGroup.setOnCheckedChangeListener(null);
        holder.answerGroup.clearCheck();
        holder.answerGroup.removeAllViews();
        List<Survey_Item_AnwserEntity> answers = item.getListAnswer();
        // An item with no answer list gets an empty group.
        if (answers != null) {
            for (int i = 0; i < answers.size(); i++) {
                RadioButton answerButton = new RadioButton(getContext());
                // Ids start at 1 so that -1, the group's no-check id, never matches a button; the
                // listener subtracts 1 to get the list index.
                answerButton.setId(i + 1);
                answerButton.setText(answers.get(i).getF_Meaning());
                holder.answerGroup.addView(answerButton);
                // An item still at -1 matches no answer unless an answer's idx is -1, so it stays
                // unchecked. If two answers match, the later one keeps the check.
                if (answers.get(i).getF_Idx() == item.getF_Anwser()) {
                    holder.answerGroup.check(i + 1);
                }
            }
        }
        holder.answerGroup.setOnCheckedChangeListener(new SurveyAnswerCheckListener(item));

        return convertView;
    }
}
