package com.cylezo.android.htptest;

import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;

import com.cylezo.android.htptest.dialog.ConfirmDailyFragmentDialog;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.Map;

class TestItemClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int testId;
    final Map fragments;
    final int[] testIds;


    TestItemClickListener(MainActivity activity, int testId, Map fragments, int[] testIds) {
        this.activity = activity;
        this.testId = testId;
        this.fragments = fragments;
        this.testIds = testIds;
    }

    @Override
    public void onClick(View v) {
        // newsIndex is recomputed below as the position of testId in testIds, so it starts from
        // zero.
        activity.newsIndex = 0;
        activity.previousMode = activity.currentMode;
        boolean isShowingDialog = false;
        // Menu and main-menu test entries set mode 1; any other id sets mode 0 and is checked
        // against testIds.
        switch (testId) {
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
                    activity.showDialog(new ConfirmDailyFragmentDialog(fragments, testId));
                }
                break;
            default:
                activity.currentMode = 0;
                for (int index = 0; index < testIds.length; index++) {
                    // Only ids present in testIds can raise the confirmation; a duplicate id would
                    // show the dialog more than once.
                    if ((testIds[index] == testId) && (MainActivity.unsavedChangesFlag == 1)) {
                        isShowingDialog = true;
                        activity.showDialog(new ConfirmDailyFragmentDialog(fragments, testId));
                    }
                }
        }

        // When the dialog is shown it is given fragments and testId, and the fragment is not
        // opened here.
        if (!isShowingDialog)
            activity.showFragment((Fragment) fragments.get(testId));

        // Cleared after the decision so the next click does not prompt again.
        MainActivity.unsavedChangesFlag = 0;
        MainActivity.drawerLayout.closeDrawer(Gravity.RIGHT);
        // Counts entries before testId, e.g. found at index 2 gives 2; if testId is absent,
        // newsIndex ends at testIds.length.
        for (int index = 0; index < testIds.length && testIds[index] != testId; index++) {
            activity.newsIndex++;
        }
        // Closes the history panel when the item is not among the last four entries.
        if ((activity.historyOpen == 1) && (activity.newsIndex < testIds.length - 4)) {
            activity.myPageButton.setSelected(false);
            activity.historyLayout.setVisibility(View.GONE);
            activity.historyOpen = 0;
        }

        // Clicking the last entry stores remoteNewsDate as the last watched news date and hides
        // the new icon.
        if (activity.newsIndex == testIds.length - 1) {
            BHelper.accessPreference(MainActivity.activity, false, "dateWatchLastNews", activity.remoteNewsDate);
            activity.notificationLayout.setSelected(true);
            activity.notificationNewIcon.setVisibility(View.GONE);
        }
    }
}
