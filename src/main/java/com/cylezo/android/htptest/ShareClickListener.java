package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dao.SettingsService;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uses the static MainActivity.activity, not the held reference; the clicked view is
        // ignored.
        SettingsService.openBannerLink(MainActivity.activity);
    }
}
