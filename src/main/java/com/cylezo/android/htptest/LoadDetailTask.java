/*
 * Fetches the result rows for one test date of the history detail page and writes them into its
 * views. runSync reads the selected date from the fragment's testTypes and stores the
 * RemoteService rows in fragment.results. onSyncResult then routes each row's meaning by its type
 * code and joins every row's result text, each followed by a blank line.
 */
package com.cylezo.android.htptest;

import android.content.Context;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.MemberResult_TestResultDetail_Entity;
import com.cylezo.android.htptest.utility.SyncTask;

class LoadDetailTask extends SyncTask {
    final HistoryDetailFragment fragment;

    LoadDetailTask(HistoryDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected boolean runSync() {
        try {
            fragment.testDate = fragment.testTypes.get(fragment.selectedIndex).getDate();
            fragment.results = RemoteService.getMemberTestResultDetails(fragment.typeFilter, fragment.memberId, fragment.testDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected boolean onSyncResult(boolean type) {
        MemberResult_TestResultDetail_Entity entity = null;
        String x = "";
        // With no rows, or none fetched (a failed request), all views keep their previous text.
        if (fragment.results != null && fragment.results.size() > 0) {
            for (int i = 0; i < fragment.results.size(); i++) {
                entity = fragment.results.get(i);
                // Rows whose type code is neither House nor Tree all count as person rows; if
                // there are several, the last one's meaning stays in the view.
                if (entity.getF_Type_Code().equals("House")) {
                    fragment.houseResultView.setText(entity.getF_TestResult_Meaning());
                    x += entity.getF_Result() + "\n\n";
                } else if (entity.getF_Type_Code().equals("Tree")) {
                    fragment.treeResultView.setText(entity.getF_TestResult_Meaning());
                    x += entity.getF_Result() + "\n\n";
                } else {
                    fragment.personResultView.setText(entity.getF_TestResult_Meaning());
                    x += entity.getF_Result() + "\n\n";
                }

            }
            // The date comes from the last row and keeps its first 19 characters; a shorter text
            // throws.
            fragment.dateText.setText(entity.getF_Test_Date().toString().substring(0,19));
            fragment.detailText.setText(x);

        }
        return false;
    }

}
