/*
 * Handles a click on a side-menu or main-menu entry of MainActivity. It saves the old mode and
 * sets the new one. It then opens the entry's fragment, or shows ConfirmDailyFragmentDialog
 * instead when MainActivity.unsavedChangesFlag is 1. Afterwards it clears the flag, closes the
 * right drawer and finds menuIndex, the entry's position in menuItemIds. menuIndex decides whether
 * the history panel closes and whether the news marker is cleared.
 */
package com.cylezo.android.htptest;

import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;

import com.cylezo.android.htptest.dialog.ConfirmDailyFragmentDialog;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.Map;

class MenuItemClickListener implements View.OnClickListener {
    final MainActivity activity;
    /**
     * Also the key into fragments and the value searched for in menuItemIds.
     */
    final int menuItemId;
    /**
     * Raw map from entry id to Fragment; the int id is boxed for get, and an id with no entry
     * hands null to showFragment.
     */
    final Map fragments;
    /**
     * An entry's index here becomes menuIndex, so this order decides the panel and news handling
     * below.
     */
    final int[] menuItemIds;


    MenuItemClickListener(MainActivity activity, int menuItemId, Map fragments, int[] menuItemIds) {
        this.activity = activity;
        this.menuItemId = menuItemId;
        this.fragments = fragments;
        this.menuItemIds = menuItemIds;
    }

    @Override
    public void onClick(View v) {
        // menuIndex is recomputed below as the position of menuItemId in menuItemIds, so it starts from
        // zero.
        activity.menuIndex = 0;
        activity.previousMode = activity.currentMode;
        boolean isShowingDialog = false;
        // Menu and main-menu test entries set mode 1; any other id sets mode 0 and is checked
        // against menuItemIds.
        switch (menuItemId) {
            case R.id.mn_test_detail:
            case R.id.mn_test_payment:
            case R.id.mn_test_daily:
            case R.id.mn_contact_us:
            case R.id.btn_main_mn_test_daily:
            case R.id.btn_main_mn_test_detail:
            case R.id.btn_main_mn_test_payment:
            case R.id.btn_main_mn_contact_us:
                activity.currentMode = 1;
                // alert user if there are pending records
                if (MainActivity.unsavedChangesFlag == 1) {
                    isShowingDialog = true;
                    activity.showDialog(new ConfirmDailyFragmentDialog(fragments, menuItemId));
                }
                break;
            default:
                activity.currentMode = 0;
                // An id absent from menuItemIds never shows the dialog here, so its fragment opens
                // even when the flag is 1, and the flag is still cleared afterwards.
                for (int index = 0; index < menuItemIds.length; index++) {
                    // Only ids present in menuItemIds can raise the confirmation; a duplicate id would
                    // show the dialog more than once.
                    if ((menuItemIds[index] == menuItemId) && (MainActivity.unsavedChangesFlag == 1)) {
                        isShowingDialog = true;
                        activity.showDialog(new ConfirmDailyFragmentDialog(fragments, menuItemId));
                    }
                }
        }

        // When the dialog is shown it is given fragments and menuItemId, and the fragment is not
        // opened here.
        if (!isShowingDialog)
            activity.showFragment((Fragment) fragments.get(menuItemId));

        // Cleared after the decision so the next click does not prompt again.
        MainActivity.unsavedChangesFlag = 0;
        MainActivity.drawerLayout.closeDrawer(Gravity.RIGHT);
        // Counts entries before menuItemId, e.g. found at index 2 gives 2; if menuItemId is absent,
        // menuIndex ends at menuItemIds.length.
        for (int index = 0; index < menuItemIds.length && menuItemIds[index] != menuItemId; index++) {
            activity.menuIndex++;
        }
        // Closes the history panel when the item is not among the last four entries.
        if ((activity.historyOpen == 1) && (activity.menuIndex < menuItemIds.length - 4)) {
            // With ten entries the panel closes for indices 0 to 5 and stays open for 6 to 9; an
            // absent id gives 10 and also leaves it open.
            activity.myPageButton.setSelected(false);
            activity.historyLayout.setVisibility(View.GONE);
            activity.historyOpen = 0;
        }

        // Clicking the last entry stores remoteNewsDate as the last watched news date and hides
        // the new icon.
        if (activity.menuIndex == menuItemIds.length - 1) {
            // With ten entries only index 9 gets here; an absent id gives 10, so it never does.
            BHelper.accessPreference(MainActivity.activity, false, "dateWatchLastNews", activity.remoteNewsDate);
            activity.notificationLayout.setSelected(true);
            activity.notificationNewIcon.setVisibility(View.GONE);
        }
    }
}
