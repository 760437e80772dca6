/*
 * Reacts to a choice in the result list's type spinner. It resets the list fragment's paging
 * state, sets the static filter and type name for the chosen position, and creates a
 * TestListLoadTask to load the first page. Position 1 selects Detail and position 2 selects
 * Payment; any other position, including 0, selects the combined All view.
 */
package com.cylezo.android.htptest;

import static com.cylezo.android.htptest.BaseTestFragment.mainActivity;
import static com.cylezo.android.htptest.TestResultListFragment.detailOffset;
import static com.cylezo.android.htptest.TestResultListFragment.paymentOffset;
import static com.cylezo.android.htptest.TestResultListFragment.singleOffset;
import static com.cylezo.android.htptest.TestResultListFragment.testTypes;
import static com.cylezo.android.htptest.TestResultListFragment.typeFilter;
import static com.cylezo.android.htptest.TestResultListFragment.typeName;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cylezo.android.htptest.entity.TestType;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.ArrayList;

class TypeSpinnerListener implements AdapterView.OnItemSelectedListener {

	final TestResultListFragment owner;
	final ListView actualListView;

	TypeSpinnerListener(TestResultListFragment fragment, ListView actualListView) {
		this.owner = fragment;
		this.actualListView = actualListView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Fresh lists and offsets of "1" make TestListLoadTask compute index 0, so it fetches from
		// the start.
		owner.detailNames = new ArrayList<String>();
		testTypes = new ArrayList<TestType>();
		// -1 means no Payment entries have been placed yet; TestListLoadTask sets it once a
		// Payment batch arrives.
		owner.paymentStartIndex = -1;
		detailOffset = "1";
		paymentOffset = "1";
		singleOffset = "1";
	
		if (position == 1) {
			// filter details only
			typeFilter = "Detail";
			typeName = "Detail";
			BHelper.logInfo("selected DETAIL");
		} else if (position == 2) {
			// filter payments only
			typeFilter = "Payment";
			typeName = "Payment";
			BHelper.logInfo("selected PAYMENT");
		} else {
			// filter both tests combined
			BHelper.logInfo("select ALL");
			// typeFilter keeps its previous value here. The All branch of TestListLoadTask passes
			// the literal type names "Detail" and "Payment" instead.
			typeName = "All";
		}
		new TestListLoadTask(this, mainActivity);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
