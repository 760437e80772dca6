/*
 * Share button handler for the daily test result: onClick builds the text on the fragment and logs
 * it, then the static share method sends it through a chooser, so any fragment can call share with
 * its own text.
 */
package com.cylezo.android.htptest;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cylezo.android.htptest.common.AnswerCodes;
import com.cylezo.android.htptest.utility.BHelper;

/**
 * Sends the result text, followed by the store link, as plain text through the system chooser.
 */
class DailyResultShareClickListener implements View.OnClickListener {
    final DailyTestResultFragment fragment;

    DailyResultShareClickListener(DailyTestResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // Kept in the fragment's shareText field rather than a local, so the fragment holds the
        // last text shared.
        fragment.shareText = fragment.getResultText();
        // The result text and the link are joined with no separator.
        fragment.shareText = fragment.shareText + AnswerCodes.getPlayStoreLink();
        BHelper.logInfo("share: " + fragment.shareText);
        share(fragment, fragment.shareText);
    }

    /** Also used by the detailed result's share button (ShareClickListener). */
    static void share(Fragment fragment, String shareText) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        // This second setType replaces the image/png set above, so the intent goes out as
        // text/plain.
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                shareText
        );
        // Fragment.startActivity needs the fragment to be attached to its activity, and the
        // chooser title comes from the share_title string.
        fragment.startActivity(Intent.createChooser(shareIntent,
                fragment.getResources().getString(R.string.share_title)));
    }
}
