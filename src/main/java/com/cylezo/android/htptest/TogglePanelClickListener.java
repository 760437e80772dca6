/*
 * Toggles the history panel and the my-page button's selected state. The activity's historyOpen
 * field records 1 for open and 0 for closed.
 */
package com.cylezo.android.htptest;

import android.view.View;

class TogglePanelClickListener implements View.OnClickListener {
    final MainActivity activity;

    TogglePanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (activity.historyOpen == 0) {
            activity.historyLayout.setVisibility(View.VISIBLE);
            activity.myPageButton.setSelected(true);
            activity.historyOpen = 1;
            // The drawer is set up only on the opening path, and again each time the panel opens.
            activity.setupDrawer();
        } else {
            // INVISIBLE hides the panel but keeps its space in the layout, unlike GONE.
            activity.historyLayout.setVisibility(View.INVISIBLE);
            activity.myPageButton.setSelected(false);
            activity.historyOpen = 0;
        }
    }
}
