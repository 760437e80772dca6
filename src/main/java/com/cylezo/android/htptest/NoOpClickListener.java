/*
 * Ignores every click; the stored activity reference is never read.
 */
package com.cylezo.android.htptest;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final MainActivity activity;

    NoOpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
