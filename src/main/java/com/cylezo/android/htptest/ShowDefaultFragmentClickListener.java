/*
 * On click, shows the news detail screen and resets the remembered menu selection to 0.
 */
package com.cylezo.android.htptest;

import android.view.View;

class ShowDefaultFragmentClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShowDefaultFragmentClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFragment(new NewsDetailFragment());
        MainActivity.selectedMenuId = 0;
    }
}
