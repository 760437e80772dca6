/*
 * Lists payment test dates as rows with alternating backgrounds and an empty type label. Each call
 * inflates a new row and ignores convertView. The type text is cleared explicitly, so whatever the
 * layout shows there is replaced.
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
import com.cylezo.android.htptest.entity.TestResult_PaymentEntity;

import java.util.List;

public class PaymentResultAdapter extends ArrayAdapter<TestResult_PaymentEntity> {
    private LayoutInflater inflater;
    private int selectedIndex = -1;

    public PaymentResultAdapter(Context context, List<TestResult_PaymentEntity> objects) {
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PaymentResultViewHolder holder = new PaymentResultViewHolder(this);
        convertView = inflater.inflate(R.layout.fragment_test_history_item_date_payment, parent, false);
        convertView.setTag(holder);

        holder.dateLayout = convertView.findViewById(R.id.item_ll_item_date);
        holder.dateText = (TextView) convertView.findViewById(R.id.item_tv_item_date);
        holder.typeText = (TextView) convertView.findViewById(R.id.tvTypeTest);
        // Even positions are painted white. Odd positions keep the layout's default background.
        if(position%2 == 0){
            holder.dateLayout.setBackgroundColor(Color.WHITE);
        }
        // The test date is turned into text by string concatenation, which gives "null" for a null
        // value.
        String item = getItem(position).getF_Test_Date() + "";

        // Drops the last two characters, so a 21-character date string is shown as 19 characters.
        // A string shorter than two characters makes substring throw.
        item = item.substring(0, item.length()-2);

        holder.dateText.setText(item);
        holder.typeText.setText("");

        return convertView;
    }

}
