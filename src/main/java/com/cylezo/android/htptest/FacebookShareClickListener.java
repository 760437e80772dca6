package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.utility.BHelper;

class FacebookShareClickListener implements View.OnClickListener {
    final DailyTestResultFragment fragment;

    FacebookShareClickListener(DailyTestResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // The checks run in order: Facebook app installed, then BHelper.isFacebookLoggedIn, then share.
        // Each failed check shows its own toast.
        if(!BHelper.isPackageInstalled("com.facebook.katana", fragment.activity))
            BHelper.showToast(fragment.activity, R.string.msg_facebbook_required);
        else if(!BHelper.isFacebookLoggedIn())
            BHelper.showToast(fragment.activity, R.string.msg_facebbook_required_login);
        else
            fragment.shareResult();
    }
}
