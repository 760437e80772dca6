/*
 * Undoes the last answer by removing the final code and meaning, then reopens the test detail page
 * with the same shared lists.
 */
package com.cylezo.android.htptest;

import android.view.View;

class UndoClickListener implements View.OnClickListener {
	
	final CaptureHouseFragment owner;
	
	UndoClickListener(CaptureHouseFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// An empty list gives index -1 here, and remove throws.
		owner.answerLists.get(0).remove(owner.answerLists.get(0).size() - 1);
		owner.answerLists.get(1).remove(owner.answerLists.get(1).size() - 1);
		BaseTestFragment.mainActivity.showFragment(new TestDetailFragment(owner.cateLists,owner.codeLists,owner.requestCodes,owner.answerLists));
	}
}
