package com.cylezo.android.htptest;

import android.view.Gravity;
import android.view.View;

class ToggleMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToggleMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both calls target the right-edge drawer; which one runs depends on isDrawerOpen.
        if (MainActivity.drawerLayout.isDrawerOpen(Gravity.RIGHT))
            MainActivity.drawerLayout.closeDrawer(Gravity.RIGHT);
        else
            MainActivity.drawerLayout.openDrawer(Gravity.RIGHT);

    }
}
