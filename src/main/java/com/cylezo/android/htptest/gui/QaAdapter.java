/*
 * Builds question and answer rows for an inbox list. A row with a nonzero parent index is an
 * answer and uses the answer layout. The second line combines a name or e-mail with the
 * registration date. Each call inflates a new row, because questions and answers use different
 * layouts.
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
import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.entity.QaEntity;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class QaAdapter extends ArrayAdapter<QaEntity> {

    private LayoutInflater inflater;
    Boolean enabled = true;

    public QaAdapter(Context context, List<QaEntity> objects){
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        QaEntity item = getItem(position);

        // A parent index of 0 marks a top-level question. Any other value marks an answer to
        // another entry.
        boolean reply = item.getF_Parent_Idx() != 0;

        int layoutRes = reply ? R.layout.item_answer : R.layout.fragment_test_qa_inbox_item_question;


        QaViewHolder holder = new QaViewHolder(this);
        convertView = inflater.inflate(layoutRes, parent, false);

        holder.container = convertView.findViewById(R.id.item_ll_inbox);
        holder.titleText = (TextView) convertView.findViewById(R.id.item_tv_title);
        holder.dateText = (TextView) convertView.findViewById(R.id.item_tv_date);

        convertView.setTag(holder);

        // Odd rows use the drawable and even rows are set to white, so both branches fix the
        // background explicitly.
        if (position % 2 != 0) {
            holder.container.setBackgroundResource(R.drawable.test_paymemt_result_bg);
        }
        else {
            holder.container.setBackgroundColor(Color.WHITE);
        }

        String title = item.getF_Title();

        holder.titleText.setText(title);

        Timestamp item_date = item.getF_RegDate();



        // member posts show the signed-in member's e-mail, others the author name
        String email = "";
        // The e-mail comes from the signed-in session, not from the entry itself, so every
        // member-authored row shows the current member's address. A null current member here would
        // throw.
        if (item.getF_Member_Idx() != 0) {
            email = MemberSession.getCurrentMember().getF_Email() + " ";
        }
        else {
            // The trailing space separates the e-mail or author name from the date.
            email = item.getF_Author() + " ";
        }

        // The pattern gives four digits for the year, followed by two digits each for the month
        // and day, separated by dots. It uses the default locale and time zone.
        DateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        String regDate =  formatter.format(item_date);

        regDate = email + regDate;

        holder.dateText.setText(regDate);

        return convertView;


    }

}
