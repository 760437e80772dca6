/*
 * Loads result entries for the spinner's current filter into TestResultListFragment.testTypes.
 * runSync reads and advances the list fragment's static string offsets. For "All" it fetches a
 * batch of Detail names and then a batch of Payment names, appending both; for a single type it
 * clears the list and fetches one page. onSyncResult then reformats each date, sorts newest first
 * with DateDescComparator, and installs a new TestTypeAdapter on the listener's list view.
 */
package com.cylezo.android.htptest;

import static com.cylezo.android.htptest.BaseTestFragment.mainActivity;
import static com.cylezo.android.htptest.TestResultListFragment.batchSize;
import static com.cylezo.android.htptest.TestResultListFragment.detailOffset;
import static com.cylezo.android.htptest.TestResultListFragment.memberId;
import static com.cylezo.android.htptest.TestResultListFragment.pageSize;
import static com.cylezo.android.htptest.TestResultListFragment.paymentOffset;
import static com.cylezo.android.htptest.TestResultListFragment.singleOffset;
import static com.cylezo.android.htptest.TestResultListFragment.testTypes;
import static com.cylezo.android.htptest.TestResultListFragment.typeFilter;
import static com.cylezo.android.htptest.TestResultListFragment.typeName;

import android.content.Context;
import android.util.Log;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.TestType;
import com.cylezo.android.htptest.gui.TestTypeAdapter;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.DateUtil;
import com.cylezo.android.htptest.utility.SyncTask;

import java.util.Collections;
import java.util.List;

/**
 * load list with result of selected type
 *
 */
class TestListLoadTask extends SyncTask {

	final TypeSpinnerListener owner;

	TestListLoadTask(TypeSpinnerListener listener,Context context) {
		super(context);
		this.owner = listener;
	}

	@Override
	protected boolean runSync() {
			// typeName comes from TypeSpinnerListener, which sets it in every branch before
			// creating this task.
			if (typeName.equals("All")) {
				// combine both tests' items
				int index = Integer.parseInt(detailOffset) - 1;

				// Offsets start at "1", so index is 0 on the first load; after that, a batch is
				// fetched only when index is a multiple of 5. For example, a full batch of 5 names
				// moves the offset to 6 (index 5), so the next load fetches again. A batch of 3
				// moves it to 4 (index 3), and fetching stops.
				if (index == 0 || index % 5 == 0) {
					// param: filter, user id, offset, pagesize
					// load names for pager
					owner.owner.detailNames = RemoteService.getTestResultByType("Detail", memberId,
							detailOffset, batchSize);

					for (int i = 0; i < owner.owner.detailNames.size(); i++) {
						// build items for list view with names from pager
						TestType t = new TestType("Detail", owner.owner
								.getActivity().getResources()
								.getString(R.string.mn_detail_test),
								owner.owner.detailNames.get(i));
						testTypes.add(t);
					}
					Log.d("-Tuan",
							"List detail pos 0: " +  owner.owner.typeSpinner
									.getSelectedItemPosition()
									+ "index: " + detailOffset);
					detailOffset = String.valueOf(index + owner.owner.detailNames.size() + 1);
				}
				int index2 = Integer.parseInt(paymentOffset) - 1;

				if (index2 == 0 || index2 % 5 == 0) {
					List<String> paymentNames = RemoteService.getTestResultByType(
							"Payment", memberId, paymentOffset, batchSize);
					// A null or empty Payment batch leaves paymentOffset unchanged, so the next
					// load requests the same offset again.
					if(paymentNames != null && paymentNames.size() > 0) {
					// Set to the size of owner.owner.detailNames as it stands, which is the latest
					// Detail batch.
					owner.owner.paymentStartIndex = owner.owner.detailNames.size();
					paymentOffset = String.valueOf(index2 + paymentNames.size()
							+ 1);

					for (int i = 0; i < paymentNames.size(); i++) {
						TestType t = new TestType("Payment", owner.owner
								.getActivity().getResources()
								.getString(R.string.mn_payment_test),
								paymentNames.get(i));
						testTypes.add(t);
					}
					Log.d("-Tuan",
							"List payment pos: " +  owner.owner.typeSpinner
									.getSelectedItemPosition()
									+ "index: " + paymentOffset);
				}
				}
			} else {
				
				//a single table for only detailed or payment
				testTypes.clear();
				int index = Integer.parseInt(singleOffset) - 1;

				// Same paging rule with steps of 10. A full page moves the offset from 1 to 11
				// (index 10, fetched again); a page of 4 moves it to 5 (index 4, no further
				// fetch).
				if (index <= 0 || index % 10 == 0) {

					// param: filter, user id, offset, pagesize
					
					owner.owner.detailNames = RemoteService.getTestResultByType(typeFilter, memberId,
							singleOffset, pageSize);
					for (int i = 0; i < owner.owner.detailNames.size(); i++) {

						TestType t = new TestType(typeName, "",
								owner.owner.detailNames.get(i));
						testTypes.add(t);
					}
					singleOffset = String.valueOf(index
							+ owner.owner.detailNames.size() + 1);
					Log.d("LOG",
							testTypes.size() + " - "
									+ singleOffset);
				}
			}
		return false;
	}

	@Override
	protected boolean onSyncResult(boolean success) {
		// An empty list shows a no-result toast, but the sort and a new empty adapter still
		// follow.
		if (testTypes.size() == 0) {
			BHelper.showToast(mainActivity, R.string.show_message_not_result);
		} else { // show result date time

			for (int i = 0; i < testTypes.size(); i++) {
				
				if(testTypes.get(i) != null) {
					// Dates are rewritten in place before sorting, so DateDescComparator parses
					// the formatted text.
					String date = DateUtil.formatTimestamp(testTypes.get(i).getDate());
					testTypes.get(i).setDate(date);
				}
				
			}
		}

		Collections.sort(testTypes, new DateDescComparator(this));
		owner.owner.adapter = new TestTypeAdapter(mainActivity, testTypes);
		owner.actualListView.setAdapter(owner.owner.adapter);
		return false;
	}

}
