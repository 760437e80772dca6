/*
 * Stand-in for the Facebook Android SDK class com.facebook.share.model.ShareContent: content a
 * share dialog is asked to show, with the link it points to.
 */
package com.facebook.share.model;

import android.net.Uri;

public abstract class ShareContent {

    private final Uri contentUrl;

    protected ShareContent(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }
}
