/*
 * Listener for the list reaching its last row; its handler body is empty, so scrolling to the end
 * loads nothing.
 */
package com.cylezo.android.htptest;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class QaListEndListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final QaInboxFragment owner;

    QaListEndListener(QaInboxFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLastItemVisible() {
    }
}
