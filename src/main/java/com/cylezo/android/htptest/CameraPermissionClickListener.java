/*
 * On click, asks for the camera permission with request code 1; Android passes that code back to
 * the activity's permission result callback.
 */
package com.cylezo.android.htptest;

import android.Manifest;
import android.annotation.TargetApi;
import android.view.View;

class CameraPermissionClickListener implements View.OnClickListener {
    final MainActivity activity;

    CameraPermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(23)
    public void onClick(View view) {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }
}
