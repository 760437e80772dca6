/*
 * Shows one uploaded payment image per row, with the image loaded from the path string the list
 * holds. Rows are reused. Only the image view is cached in the holder, and it is reloaded on every
 * bind, so a reused row never keeps the previous image.
 */
package com.cylezo.android.htptest.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.List;

/**
 *
 * 결제 이미지 업로드용 adapter.
 */
public class PaymentImageAdapter extends ArrayAdapter<String>{

    private LayoutInflater inflater;
    private int selectedIndex = -1;

    public PaymentImageAdapter(Context context, List<String> objects){
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentImageViewHolder holder;
        // A non-null convertView was inflated by this adapter earlier, so its tag holds a
        // PaymentImageViewHolder.
        if(convertView != null){
            holder = (PaymentImageViewHolder) convertView.getTag();
        }
        else{
            holder = new PaymentImageViewHolder(this);
            convertView = inflater.inflate(R.layout.fragment_test_history_item_upload_payment, parent, false);
            convertView.setTag(holder);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_payment_upload);
        }

        String imagePath = getItem(position);
        BHelper.setImageFromAppDir(imagePath, holder.image);

        return convertView;
    }
}
