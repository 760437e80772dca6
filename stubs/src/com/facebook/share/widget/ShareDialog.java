/*
 * Stand-in for the Facebook Android SDK class com.facebook.share.widget.ShareDialog. It shows
 * nothing: it keeps the content it was asked to show, for a test to read with getShownContent().
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {

    private ShareContent shownContent;

    public ShareDialog(Activity activity) {
    }

    /** Links can always be shared (the real dialog falls back to the web for them). */
    public static boolean canShow(Class<? extends ShareContent> contentType) {
        // Every other content type gives false, even where the SDK's dialog could show it.
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void show(ShareContent content) {
        shownContent = content;
    }

    /** Test hook: the content last passed to show(), or null. */
    public ShareContent getShownContent() {
        return shownContent;
    }
}
