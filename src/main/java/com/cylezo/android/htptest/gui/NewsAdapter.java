/*
 * Builds news rows with alternating backgrounds, a title, and a label followed by a shortened
 * registration date. Each call inflates a new row and ignores convertView, so no state carries
 * over from an earlier row.
 */
package com.cylezo.android.htptest.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.entity.NewsEntity;

import java.util.List;

public class NewsAdapter extends ArrayAdapter<NewsEntity> {

    private LayoutInflater inflater;
    private int selectedIndex = -1;

    public NewsAdapter(Context context, List<NewsEntity> objects) {
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NewsViewHolder holder = new NewsViewHolder(this);
        convertView = inflater.inflate(R.layout.fragment_test_news_1_item, parent, false);
        convertView.setTag(holder);

        holder.container = convertView.findViewById(R.id.ll_item_news);
        holder.titleText = (TextView) convertView.findViewById(R.id.test_news_item_tv_title);
        holder.dateText = (TextView) convertView.findViewById(R.id.test_news_item_tv_regdate);
        holder.detailImage = (ImageView) convertView.findViewById(R.id.test_news_item_iv_detail);
        // Odd positions get the drawable background. Even positions keep the layout default, which
        // is enough because the view is always freshly inflated.
        if (position % 2 != 0) {
            holder.container.setBackgroundResource(R.drawable.test_paymemt_result_bg);
        }
        NewsEntity item = getItem(position);

        holder.titleText.setText(item.getF_Title());

        // The label prefix is four characters: three letters and a space.
        String exRegDate = "작성일 " + item.getF_RegDate();

        // Keeping 14 characters leaves the prefix plus the first 10 characters of the date text.
        // The combined string must be at least 14 characters long, or substring throws.
        exRegDate = exRegDate.substring(0, 14);

        holder.dateText.setText(exRegDate);

        return convertView;
    }

}
