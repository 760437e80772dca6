/*
 * Handles a click on the summary page's date text. It reads the date at the summary's shared
 * selectedPosition from the given list, stores it as selectedDate, and then reloads the summary
 * results.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.entity.TestType;

import java.util.List;

/**
 * get result of selected date
 *
 */
class DateSelectListener implements View.OnClickListener {

	final PaymentSummaryFragment owner;
	final List items;

	DateSelectListener(PaymentSummaryFragment fragment, List items) {
		this.owner = fragment;
		this.items = items;
	}

	@Override
	public void onClick(View arg0) {
		PaymentSummaryFragment.selectedDate = ((TestType) items.get(PaymentSummaryFragment.selectedPosition)).getDate();
		
		owner.loadResults();
	}

}
