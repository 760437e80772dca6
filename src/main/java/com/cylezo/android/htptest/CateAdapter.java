/*
 * Adapts either cate1 or cate2 entities to item_cate rows with an icon, a label and a check mark.
 * In single-select mode the check follows selectedPosition, which is set through
 * setSelectedPosition; that call also redraws the rows and asks the host to scroll the row into
 * view. In multi-select mode each cate2 row's check follows its own F_Select flag, so several rows
 * can be checked at once.
 */
package com.cylezo.android.htptest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylezo.android.htptest.entity.Cate1Entity;
import com.cylezo.android.htptest.entity.Cate2Entity;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.List;

import org.lucasr.twowayview.TwoWayView;

class CateAdapter extends ArrayAdapter {
    final TestDetailFragment host;

    /**
     * A value of -1 means no row is checked, and selectCate1 passes -1 here when an item has no
     * cate2 chosen yet.
     */
    protected int selectedPosition = -1;
    private LayoutInflater inflater ;
    protected boolean multiSelect;

    public CateAdapter(TestDetailFragment host, List items, boolean multiSelect) {
        // BaseTestFragment.mainActivity serves as the context, so it must be set before any
        // adapter is built.
        super(BaseTestFragment.mainActivity, 0, items);
        inflater= LayoutInflater.from(BaseTestFragment.mainActivity);

        this.host = host;
        this.multiSelect = multiSelect;
    }

    private void setCheckVisibility(CateViewHolder holder, boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        holder.checkView.setVisibility(visibility);
    }

    void setSelectedPosition(TwoWayView view, int tPosition) {
        selectedPosition = tPosition;
        notifyDataSetChanged();
        host.scrollToPosition(view, tPosition);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CateViewHolder holder;
        if (convertView != null) {
            holder = (CateViewHolder) convertView.getTag();
        } else {
            holder = new CateViewHolder(this);
            convertView = inflater.inflate(R.layout.item_cate, parent, false);
            convertView.setTag(holder);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv);
            holder.label = (TextView) convertView.findViewById(R.id.tv);
            holder.checkView = convertView.findViewById(R.id.vSelected);
        }

        // Visibility is set on every call because a recycled row still carries the previous row's
        // check state.
        setCheckVisibility(holder, !multiSelect && selectedPosition == position);

        String labelText, imagePath;
        Object item = getItem(position);
        // Any item that is not a Cate1Entity is cast to Cate2Entity. Cate1 rows show the full
        // image and cate2 rows show the thumbnail.
        if (item instanceof Cate1Entity) {
            Cate1Entity cate1Entity = ( Cate1Entity) item;
            labelText = cate1Entity.getF_Name();
            imagePath = cate1Entity.getF_ImagePath();
        } else {
            Cate2Entity cate2Entity = ( Cate2Entity) item;
            labelText = cate2Entity.getF_Name();
            imagePath = cate2Entity.getF_ImageThumbnailPath();
            if (multiSelect) {
                setCheckVisibility(holder, cate2Entity.isF_Select());
            }
        }

        holder.label.setText(labelText);
        BHelper.setImageFromAppDir(imagePath, holder.icon);
        return convertView;
    }
}
