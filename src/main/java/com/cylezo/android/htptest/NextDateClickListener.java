/*
 * Handles a click on the detail page's date text. It normalizes the detail page's shared selected
 * position, fetches payment results for that item's date, and then rebuilds the owner's entities,
 * date label and list adapter.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.TestResult_PaymentEntity;
import com.cylezo.android.htptest.entity.TestType;
import com.cylezo.android.htptest.gui.PaymentObjectAdapter;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.List;

class NextDateClickListener implements View.OnClickListener {

	final PaymentDetailFragment owner;
	final List items;//testType
	NextDateClickListener(PaymentDetailFragment fragment, List items) {
		this.owner = fragment;
		this.items = items;
	}

	@Override
	public void onClick(View arg0) {
		// The stored position goes through BHelper.adjustIndex with the list size before it is
		// used to index items.
		PaymentDetailFragment.selectedPosition = BHelper.adjustIndex(items.size(), PaymentDetailFragment.selectedPosition);
		String date= ((TestType) items.get(PaymentDetailFragment.selectedPosition)).getDate();
		List<TestResult_PaymentEntity> results =RemoteService.getTestResultPaymentsByDate(TestResultListFragment.typeFilter, 
				TestResultListFragment.memberId, date);
		
		// When there are no results, the owner keeps its previous result, so the page redraws the
		// same data.
		if(results.size() > 0) {
		owner.result = results.get(0);
		}
		owner.buildEntities();
		// Keeps the first 19 characters of the timestamp text; a shorter string throws
		// StringIndexOutOfBoundsException.
		owner.dateText.setText(owner.result.getF_Test_Date().toString()
				.subSequence(0, 19));
		owner.adapter = new PaymentObjectAdapter(BaseTestFragment.mainActivity, owner.entities, 0);
		owner.listView.setAdapter(owner.adapter);	

	}

}
