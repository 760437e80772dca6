/*
 * Click handler for the inbox compose button: it opens a fresh compose page and then sets the
 * inbox's static refreshFlag to 1.
 */
package com.cylezo.android.htptest;

import android.view.View;

class ComposeClickListener implements View.OnClickListener {
    final QaInboxFragment owner;

    ComposeClickListener(QaInboxFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        BaseTestFragment.mainActivity.openFragment(new QaComposeFragment());
        QaInboxFragment.refreshFlag = 1;
    }
}
