/*
 * Builds grid or list cells for objects, showing a name, an image, an order number and a selection
 * overlay. The overlay is driven only by the item's order value. Cells and holders are reused
 * through the view tag.
 */
package com.cylezo.android.htptest.gui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.entity.ObjectEntity;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.List;

public class ObjectAdapter extends ArrayAdapter<ObjectEntity> {

    private LayoutInflater inflater;
    public int selectedCount = 0;
    public ObjectAdapter(Context context, List<ObjectEntity> objects){
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ObjectViewHolder holder;

        // A reused view keeps its holder in the tag. Only new inflations look up the child views.
        if ( convertView != null ) {
            holder = (ObjectViewHolder) convertView.getTag();
        } else {
            holder = new ObjectViewHolder( this );
            convertView = inflater.inflate( R.layout.item_object_1, parent, false );

            convertView.setTag( holder );
            holder.image = (ImageView) convertView.findViewById(R.id.iv);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv);
            holder.orderText = (TextView) convertView.findViewById(R.id.tvOrder);
            holder.selectedOverlay = convertView.findViewById(R.id.llSelected);
        }

        ObjectEntity item = getItem(position);

        int selectedVisible = View.VISIBLE;
        // An order of zero or less counts as unselected. For example, order 3 shows the overlay,
        // while orders 0 and -1 hide it. INVISIBLE keeps the overlay's space in the layout.
        if(item.getF_Order()<=0){
            selectedVisible = View.INVISIBLE;
        }
        holder.selectedOverlay.setVisibility(selectedVisible);

        holder.nameText.setText(item.getF_Name());

        BHelper.setImageFromAppDir(item.getF_ImagePath(), holder.image);

        // The order number is shown even when it is 0. The color is reset on every bind, so it
        // also applies to reused views.
        holder.orderText.setText("" + item.getF_Order());
        holder.orderText.setTextColor(Color.WHITE);

        return convertView;
    }

}
