/*
 * Downloads each image of a payment in the background, passing "Result" as the first argument,
 * then shows the path list through a new PaymentImageAdapter on the upload page.
 */
package com.cylezo.android.htptest;

import android.content.Context;

import com.cylezo.android.htptest.gui.PaymentImageAdapter;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SyncTask;

import java.util.List;

class UploadImagesLoadTask extends SyncTask {
    final UploadPaymentFragment fragment;
    final List imagePaths;

    UploadImagesLoadTask(UploadPaymentFragment fragment, Context context, List imagePaths) {
        super(context);
        this.fragment = fragment;
        this.imagePaths = imagePaths;
    }

    @Override
    protected boolean runSync() {
        for (int i = 0; i < imagePaths.size(); i++) {
            // Paths are downloaded one after another in list order, and the adapter is built only
            // after all of them.
            BHelper.downloadImage("Result", (String) imagePaths.get(i));
        }
        return false;
    }

    @Override
    protected boolean onSyncResult(boolean type) {
        fragment.uploadAdapter = new PaymentImageAdapter(BaseTestFragment.mainActivity, imagePaths);
        fragment.uploadList.setAdapter(fragment.uploadAdapter);
        return false;
    }

}
