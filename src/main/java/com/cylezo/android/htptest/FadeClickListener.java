/*
 * Steps through two fade description pages: a tap on page 0 opens page 1 as a dialog, and a tap on
 * page 1 opens the test detail page with the same results.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.AcceptStartDialog;

class FadeClickListener implements View.OnClickListener {

	final FadeDescriptionFragment owner;
	
	FadeClickListener(FadeDescriptionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		BaseTestFragment.mainActivity.showDialog(null);
		if(owner.page==0){
			BaseTestFragment.mainActivity.showDialog(
					new FadeDescriptionFragment(owner.results,1));
		}else{
			// With default selection 1, the stage is advanced before the detail page opens.
			if(AcceptStartDialog.defaultSelection==1)TestDetailFragment.nextStage();
			BaseTestFragment.mainActivity.showFragment(new TestDetailFragment(owner.results));
		}
	}
}
