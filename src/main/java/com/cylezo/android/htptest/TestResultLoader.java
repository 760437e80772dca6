/*
 * Appends more test results to shared TestResultListFragment state when the list is refreshed.
 * Progress is kept in string offsets (detailOffset, paymentOffset, singleOffset), where the offset
 * minus one is the number of rows already loaded. runSync fetches only when that count sits on a
 * batch boundary, appends TestType rows to the static testTypes list, and moves the offset past
 * the rows received. onSyncResult then redraws the adapter, scrolls near the end and ends the
 * refresh state.
 */
package com.cylezo.android.htptest;

import android.content.Context;
import android.util.Log;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.TestType;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SyncTask;

import java.util.List;

/**
 * Loads more test results, either for a single type or, for "All",
 * separately for Detail and Payment results using their own offsets.
 */
class TestResultLoader extends SyncTask
{
    /**
     * Callback owner; its owner fragment supplies the list, adapter, spinner and loadedNames
     * buffer used below.
     */
    final ResultListRefreshListener resultController;

    TestResultLoader (ResultListRefreshListener resultController, Context context)
    {
        super (context);
        this.resultController = resultController;
    }

    @Override
    protected boolean runSync ()
    {
        BHelper.logInfo ("onRefresh");

        // typeName picks the branch: "All" merges Detail and Payment results, and any other value
        // loads only the rows of typeFilter.
        if (TestResultListFragment.typeName.equals ("All"))
        {
            int indexDetail = Integer.parseInt (TestResultListFragment.detailOffset) - 1;
            BHelper.logInfo ("indexDetail:" + TestResultListFragment.detailOffset + "; tmpIndexDetail:" + indexDetail);

            // Detail rows are fetched only when the loaded count is 0 or a multiple of 5, as in
            // TestListLoadTask.
            if (indexDetail == 0 || indexDetail % 5 == 0)
            {
                // Fetches from detailOffset and keeps the names on the owner in loadedNames,
                // replacing the previous batch. A batch of fewer than 5 rows moves the count off a
                // multiple of 5 and stops later Detail fetches; for example, count 5 plus 3 rows
                // gives 8, and 8 % 5 is not 0.
                resultController.owner.loadedNames = RemoteService.getTestResultByType ("Detail", TestResultListFragment.memberId, TestResultListFragment.detailOffset, TestResultListFragment.batchSize);

                for (int i = 0; i < resultController.owner.loadedNames.size (); i++)
                {
                    // The localized label requires the owner to still be attached to an activity
                    // when this runs.
                    TestResultListFragment.testTypes.add (new TestType ("Detail",
                            resultController.owner.getActivity().getResources().getString (R.string.mn_detail_test), resultController.owner.loadedNames.get (i)));
                }

                Log.d ("-Dev", "List detail" + " pos: " + resultController.owner.typeSpinner.getSelectedItemPosition ()
                        + "index: " + TestResultListFragment.detailOffset);
                // Example: offset "6" gives count 5; two rows fetched move the offset to "8".
                TestResultListFragment.detailOffset = String.valueOf (resultController.owner.loadedNames.size () + 1 + indexDetail);
            }

            // Payment progress is tracked apart from Detail, so the two types advance
            // independently within one refresh.
            int indexPayment = Integer.parseInt (TestResultListFragment.paymentOffset) - 1;
            BHelper.logInfo ("indexPayment: " + TestResultListFragment.paymentOffset + "; tmpIndexPayment" + indexPayment);

            // Same multiple-of-5 rule as Detail; for example, count 10 plus 2 rows gives 12, and
            // further Payment fetches stop.
            if (indexPayment == 0 || indexPayment % 5 == 0)
            {
                List<String> payments = RemoteService.getTestResultByType ("Payment", TestResultListFragment.memberId, TestResultListFragment.paymentOffset, TestResultListFragment.batchSize);

                // A null or empty result leaves paymentOffset and paymentStartIndex unchanged,
                // whereas the Detail branch rewrites its offset even when no rows came back.
                if (payments != null && payments.size () > 0)
                {
                    // Remember where the payment entries start in the list
                    resultController.owner.paymentStartIndex = TestResultListFragment.testTypes.size ();
                    // Example: offset "11" gives count 10; three rows fetched give "14".
                    TestResultListFragment.paymentOffset = String.valueOf (indexPayment + (payments.size () + 1));

                    // Payment entries follow all Detail entries of this refresh, which is why
                    // paymentStartIndex was taken from the list size just before.
                    for (int i = 0; i < payments.size (); i++)
                    {
                        TestResultListFragment.testTypes.add (new TestType ("Payment",
                                resultController.owner.getActivity().getResources().getString (R.string.mn_payment_test), payments.get (i)));
                    }

                    Log.d ("-Dev", "List " + "payment" + " pos: " + resultController.owner.typeSpinner.getSelectedItemPosition ()
                            + "index: " + TestResultListFragment.paymentOffset);
                }
            }
        }
        else
        {
            // Single-type mode pages with pageSize and a boundary of 10 instead of batchSize and
            // 5.
            BHelper.logInfo ("indexType check:" + TestResultListFragment.singleOffset);
            int indexType = Integer.parseInt (TestResultListFragment.singleOffset) - 1;

            // Example: offset "11" gives 10 and fetches, while offset "15" gives 14 and skips; a
            // count of 0 or below also fetches.
            if (indexType <= 0 || indexType % 10 == 0)
            {
                resultController.owner.loadedNames = RemoteService.getTestResultByType
                        (TestResultListFragment.typeFilter, TestResultListFragment.memberId,
                              TestResultListFragment.singleOffset, TestResultListFragment.pageSize);

                // Example: offset "1" with 10 rows received becomes "11"; with 4 rows it becomes
                // "5", and 4 % 10 then blocks further fetches.
                TestResultListFragment.singleOffset = String.valueOf (resultController.owner.loadedNames.size () + 1 + indexType);

                BHelper.logInfo ("indexType:" + TestResultListFragment.singleOffset);

                for (int i = 0; i < resultController.owner.loadedNames.size (); i++)
                {
                    // Single-type entries carry typeName and an empty label instead of a localized
                    // string.
                    TestResultListFragment.testTypes.add (new TestType (TestResultListFragment.typeName, "", resultController.owner.loadedNames.get (i)));
                }
            }
        }

        return false;
    }

    @Override
    protected boolean onSyncResult (boolean success)
    {
        // Redraws the adapter and then reattaches the same adapter to the inner ListView from the
        // refresh listener.
        resultController.owner.adapter.notifyDataSetChanged ();
        resultController.actualListView.setAdapter (resultController.owner.adapter);

        // Scrolls to the second-to-last entry; for example, 12 entries select position 10.
        resultController.actualListView.setSelection (resultController.owner.adapter.getCount () - 2);

        // The refresh state is ended through the owner's listView, not through the inner
        // actualListView used above.
        resultController.owner.listView.onRefreshComplete ();

        return false;
    }
}
