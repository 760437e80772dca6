/*
 * Binds each AttachImageEntity to a recycled row, decodes its photo into a small bitmap, and
 * routes both row buttons through SelectOnClickListener to handleClick. handleClick starts the
 * gallery or camera activity on the hosting Activity. Two pieces of state must last until the
 * result comes back: selectedIndex, and the static capturedImagePath. capturedImagePath is
 * overwritten by every camera launch, so it holds only the most recent one. The context passed in
 * must be an Activity, because handleClick casts it.
 */
package com.cylezo.android.htptest.gui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.entity.AttachImageEntity;

import java.io.File;
import java.util.List;

/**
 * Photo slots of the paid test. Each row shows the slot's label and its photo, or its description
 * while it has none, with a button to pick a photo from the gallery and one to take it with the
 * camera. The photo comes back to MainActivity.onActivityResult with request 1 (picked) or 2
 * (taken, written to capturedImagePath), which applies it to the slot at selectedIndex.
 */
public class AttachImageAdapter extends ArrayAdapter<AttachImageEntity> {

    /**
     * Request codes that the activity's result handler must match.
     */
    public static final int REQUEST_PICK_IMAGE = 1;
    public static final int REQUEST_CAPTURE_IMAGE = 2;
    // Longest side, in pixels, that a row's thumbnail is decoded down to.
    static final int THUMBNAIL_SIZE = 256;

    /**
     * File the camera writes the last photo to.
     */
    public static String capturedImagePath;

    /**
     * The slot being filled: the row whose button was clicked last.
     */
    public int selectedIndex = -1;

    private LayoutInflater inflater;

    public AttachImageAdapter(Context context, List<AttachImageEntity> objects) {
        // Resource 0 is never used, because getView inflates its own layout.
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttachImageViewHolder holder;
        // Rows are recycled through the holder stored in the view tag.
        if (convertView != null) {
            holder = (AttachImageViewHolder) convertView.getTag();
        } else {
            holder = new AttachImageViewHolder(this);
            convertView = inflater.inflate(R.layout.item_attach_image, parent, false);
            convertView.setTag(holder);
            holder.imageView = (ImageView) convertView.findViewById(R.id.ivAttachImage);
            holder.leftButton = (ImageButton) convertView.findViewById(R.id.ibtnAttachGallery);
            holder.rightButton = (ImageButton) convertView.findViewById(R.id.ibtnAttachCamera);
            holder.primaryText = (TextView) convertView.findViewById(R.id.tvAttachType);
            holder.secondaryText = (TextView) convertView.findViewById(R.id.tvAttachDescription);
        }

        AttachImageEntity item = getItem(position);
        holder.primaryText.setText(item.getF_Type());
        // A null path means no photo yet. Show the description and clear any bitmap that a
        // recycled row still holds.
        if (item.getF_Path() == null) {
            holder.secondaryText.setText(item.getF_Decription());
            holder.imageView.setImageDrawable(null);
        } else {
            // Only the file name is shown, e.g. photo_123.jpg from a full camera path.
            holder.secondaryText.setText(new File(item.getF_Path()).getName());
            // Decoded on the calling thread each time the row binds. A null result for an
            // unreadable file leaves the image empty.
            holder.imageView.setImageBitmap(decodeThumbnail(item.getF_Path()));
        }
        // The listeners carry the row position, so a recycled row gets new ones.
        holder.leftButton.setOnClickListener(new SelectOnClickListener(this, position));
        holder.rightButton.setOnClickListener(new SelectOnClickListener(this, position));

        return convertView;
    }

    /**
     * The gallery button picks a photo; the camera button takes one into a new file under the
     * app's photos folder, shared with the camera app through the app's FileProvider.
     */
    void handleClick(View view) {
        // Throws ClassCastException if the adapter was built with a context that is not an
        // Activity.
        Activity activity = (Activity) getContext();
        // Any other id, including the camera button, takes the camera branch.
        if (view.getId() == R.id.ibtnAttachGallery) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            File folder = new File(activity.getFilesDir(), "photos");
            folder.mkdirs();
            // The millisecond time gives each shot its own name, so an earlier photo is not
            // overwritten.
            File photo = new File(folder, "photo_" + System.currentTimeMillis() + ".jpg");
            // Set before launching so the result handler can find the file; a second launch
            // replaces it.
            capturedImagePath = photo.getAbsolutePath();
            // getUriForFile throws IllegalArgumentException unless a provider with this authority
            // is configured to cover this folder.
            Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Lets the camera app write to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
        }
    }

    /**
     * Decodes the photo at a power-of-two fraction of its size, no larger than needed for the
     * thumbnail. Returns null when the file is not a readable image.
     */
    private Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size while a further halving would still leave the longest side at
        // least 256. E.g. for 4000x3000: 4000/2=2000 gives 2, 4000/4 gives 4, 4000/8=500 gives 8,
        // and 4000/16=250 stops, so the photo decodes at 500x375. If the first decode failed, the
        // sizes are -1, the loop never runs and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= THUMBNAIL_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
