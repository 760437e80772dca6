/*
 * Restarts the page by showing a new TestDetailFragment built from the names alone. Because its
 * cate1Lists is null, it loads the data again with no earlier choices or answers.
 */
package com.cylezo.android.htptest;

import android.view.View;

class RestartClickListener implements View.OnClickListener {
    final TestDetailFragment host;

    RestartClickListener(TestDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        BaseTestFragment.mainActivity.showFragment(new TestDetailFragment(host.names));
    }
}
