/*
 * Shows the main menu, hides the fragment content area, and clears the unsaved-changes flag that
 * selecting test objects sets to 1.
 */
package com.cylezo.android.htptest;

import android.view.View;

class ShowMainMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShowMainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.vMainMenu).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.vFragmentContent).setVisibility(View.GONE);
        MainActivity.unsavedChangesFlag = 0;
    }
}
