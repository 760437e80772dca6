/*
 * Builds list rows for line entities and highlights at most one row, the one whose position equals
 * selectedIndex. Row views and their holders are reused. Calling setSelectedIndex redraws the
 * list, so getView runs again and repaints every visible background.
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
import com.cylezo.android.htptest.entity.LineEntity;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.List;

public class LineAdapter extends ArrayAdapter<LineEntity>{
    private LayoutInflater inflater;
    /**
     * -1 means no row is selected, because no position equals it.
     */
    private int selectedIndex = -1;

    public LineAdapter(Context context, List<LineEntity> objects) {
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Without this redraw, the visible rows would keep their old highlight until they scroll.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LineViewHolder holder;

        // A recycled view already carries its holder in its tag, so the view lookups run only once
        // per inflated row.
        if(convertView != null){
            holder = (LineViewHolder) convertView.getTag();
        }
        else{
            holder = new LineViewHolder(this);
            convertView = inflater.inflate(R.layout.line_item, parent, false);
            convertView.setTag(holder);
            holder.lineLayout = convertView.findViewById(R.id.llBackground);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title_line);
            holder.lineImage = (ImageView) convertView.findViewById(R.id.img_line);
        }
        // The background is set on every call, because a recycled view may still show the
        // highlight from another position.
        int backgroundRes = R.drawable.test_dt_2_line;
        if(position == selectedIndex){
            backgroundRes = R.drawable.test_dt_2_line_p;
        }
        holder.lineLayout.setBackgroundResource(backgroundRes);
        LineEntity lineEntity = getItem(position);

        holder.titleText.setText(lineEntity.getF_Name());
        BHelper.setImageFromAppDir(lineEntity.getF_ImagePath(), holder.lineImage);

        return convertView;
    }

}
