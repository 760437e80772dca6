/*
 * Lists test entries with their date and type text in the same row layout as the payment date
 * list. Even positions are painted white. Each call inflates a new row and ignores convertView, so
 * odd rows always start from the layout's default background.
 */
package com.cylezo.android.htptest.gui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.entity.TestType;

import java.util.List;

public class TestTypeAdapter extends ArrayAdapter<TestType> {

    private LayoutInflater inflater;
    private int selectedIndex = -1;

    public TestTypeAdapter(Context context, List<TestType> objects) {
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TestTypeViewHolder holder = new TestTypeViewHolder(this);
        convertView = inflater.inflate(R.layout.fragment_test_history_item_date_payment, parent, false);
        convertView.setTag(holder);
        holder.typeText = (TextView) convertView.findViewById(R.id.tvTypeTest);
        holder.dateLayout = convertView.findViewById(R.id.item_ll_item_date);
        holder.dateText = (TextView) convertView.findViewById(R.id.item_tv_item_date);
        if(position%2 == 0){
            holder.dateLayout.setBackgroundColor(Color.WHITE);
        }
        // Both values come from the same item, and the text views show them unchanged.
        String date = getItem(position).getDate();
        String type = getItem(position).getType();
        holder.dateText.setText(date);
        holder.typeText.setText(type);
        return convertView;
    }
}
