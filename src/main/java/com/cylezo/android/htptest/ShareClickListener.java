/*
 * Handles share clicks in two ways. When built with a result fragment it shares that fragment's
 * share text; otherwise it opens the banner link through the settings service.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dao.SettingsService;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;
    TestResultFragment fragment;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /** Shares the detailed result's shareText through the system chooser. */
    ShareClickListener(TestResultFragment fragment) {
        this(BaseTestFragment.mainActivity);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // fragment is set only by the result-fragment constructor, so that constructor selects the
        // share path.
        if (fragment != null) {
            DailyResultShareClickListener.share(fragment, fragment.shareText);
            return;
        }
        SettingsService.openBannerLink(MainActivity.activity);
    }
}
