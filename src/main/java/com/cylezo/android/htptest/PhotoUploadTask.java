/*
 * Uploads the four photos of a PhotoAttachFragment and saves the payment. runSync requires every
 * slot to have a path, uploads each one through BHelper.uploadImage into the static photoPaths,
 * and then calls savePayment. onSyncResult records the saved id and opens the test questions, or
 * asks the user to capture images.
 */
package com.cylezo.android.htptest;

import android.content.Context;

import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SyncTask;
import com.cylezo.android.htptest.utility.TestResultField;

class PhotoUploadTask extends SyncTask
{
    final PhotoUploadClickListener clickListener;

    PhotoUploadTask (PhotoUploadClickListener clickListener, Context context)
    {
        super (context);
        this.clickListener = clickListener;
    }

    @Override
    protected boolean runSync ()
    {
        PhotoAttachFragment.uploadState = 1;

        // A slot with no path ends runSync with false before anything is uploaded.
        for (int i = 0; i < 4; i++)
            if (clickListener.fragment.photoEntities.get (i).getF_Path () == null)
                return false;

        // Paths are added in slot order, which savePayment relies on for indexes 0 to 3.
        for (int i = 0; i < 4; i++)
        {
            if (clickListener.fragment.photoEntities.get (i).getF_Path () != null)
            {
                PhotoAttachFragment.photoPaths.add (BHelper.uploadImage (clickListener.fragment.photoEntities.get (i).getF_Path ()));
                clickListener.fragment.photosAttached = true;
            }
            else
            {
                PhotoAttachFragment.photoPaths.add ("");
            }
        }

        PhotoAttachFragment.uploadState = 0;

        // Returns true only when savePayment ran; onSyncResult branches on this.
        if (clickListener.fragment.photosAttached)
        {
            clickListener.fragment.savePayment ();
            return true;
        }

        return false;
    }

    @Override
    protected boolean onSyncResult (boolean ok)
    {
        if (ok)
        {
            // Stores savedPaymentId as text under the IS_UPLOADED_IMAGE preference name before
            // moving to TestQuestionFragment.
            BHelper.accessPreference (clickListener.fragment.getActivity (), false, TestResultField.IS_UPLOADED_IMAGE.name(), "" + PhotoAttachFragment.savedPaymentId);
            BaseTestFragment.mainActivity.openFragment (new TestQuestionFragment ());
        }
        else
        {
            // Shown when runSync returned false, such as when a slot had no photo.
            BHelper.showToast(BaseTestFragment.mainActivity, R.string.msg_please_capture_image);
        }

        return true;
    }
}
