/*
 * Accept-button handler for PhotoAttachFragment that starts the photo upload task.
 */
package com.cylezo.android.htptest;

import android.view.View;

import java.util.ArrayList;

class PhotoUploadClickListener implements View.OnClickListener
{
    final PhotoAttachFragment fragment;

    PhotoUploadClickListener (PhotoAttachFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick (View view)
    {
        // Starting from an empty list keeps a repeated tap from appending to the paths of an
        // earlier attempt.
        PhotoAttachFragment.photoPaths = new ArrayList<String> ();
        new PhotoUploadTask (this, BaseTestFragment.mainActivity);
    }
}
