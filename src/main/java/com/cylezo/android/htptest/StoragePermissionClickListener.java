/*
 * On click, requests read and write external storage together with request code 2, which differs
 * from the camera request's code 1 so the result callback can tell them apart.
 */
package com.cylezo.android.htptest;

import android.Manifest;
import android.annotation.TargetApi;
import android.view.View;

class StoragePermissionClickListener implements View.OnClickListener {
    final MainActivity activity;

    StoragePermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(23)
    public void onClick(View view) {
        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }
}
