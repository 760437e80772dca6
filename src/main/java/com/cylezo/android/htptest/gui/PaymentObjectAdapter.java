/*
 * Builds payment result rows with a header, a result, a meaning, an explanation, a note and an
 * image. imageMode selects how the image is loaded. Each call inflates a fresh row, so the
 * visibility changes made for one position never leak into another row.
 */
package com.cylezo.android.htptest.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.entity.ObjectPaymentEntity;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.List;

public class PaymentObjectAdapter extends ArrayAdapter<ObjectPaymentEntity> {

    private LayoutInflater inflater;
    Boolean enabled = true;
    /**
     * 0 loads the image from a file path through the helper, and any other value uses a drawable
     * resource id taken from the entity.
     */
    private int imageMode = 0;

    public PaymentObjectAdapter(Context context, List<ObjectPaymentEntity> objects, int imageMode){
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
        this.imageMode = imageMode;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ObjectPaymentEntity item = getItem(position);

        PaymentObjectViewHolder holder = new PaymentObjectViewHolder( this );
        convertView = inflater.inflate( R.layout.item_test_result_payment, parent, false );
        holder.header = (TextView) convertView.findViewById(R.id.tvHeader);
        holder.result = (TextView) convertView.findViewById(R.id.tvResult);
        holder.meaning = (TextView) convertView.findViewById(R.id.tvMeaning);
        holder.explainTitle = (TextView) convertView.findViewById(R.id.tvExplainTitle);
        holder.explain = (TextView) convertView.findViewById(R.id.tvExplain);
        holder.note = (TextView) convertView.findViewById(R.id.tvNote);
        holder.uploadImage = (ImageView) convertView.findViewById(R.id.ivUpload);

        holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.ll_detail_result);
        holder.borderView = convertView.findViewById(R.id.border_last);

        convertView.setTag(holder);

        // Only the row at position 2 hides its detail block and closing border. The row at every
        // other position shows the layout's default visibility, because no reused view can carry
        // GONE over.
        if (position == 2) {
            holder.detailLayout.setVisibility(View.GONE);
            holder.borderView.setVisibility(View.GONE);
        }

        item = getItem(position);

        holder.header.setText(item.getF_Header());

        holder.result.setText(item.getF_Result());

        holder.meaning.setText(item.getF_Meaning());

        holder.explain.setText(item.getF_Explain());

        holder.explainTitle.setText(item.getF_ExplainTitle());

        holder.note.setText(item.getF_Note());

        // For example, an adapter built with imageMode 1 calls setImageResource with
        // getF_ImageResource and never reads getF_ImagePath.
        if (imageMode == 0) {
            BHelper.setImageFromAppDir(item.getF_ImagePath(), holder.uploadImage);
        }
        else {
            holder.uploadImage.setImageResource(item.getF_ImageResource());

        }

        return convertView;
    }

}
