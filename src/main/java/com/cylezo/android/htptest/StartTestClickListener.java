package com.cylezo.android.htptest;

import android.app.ProgressDialog;
import android.view.View;

import com.cylezo.android.htptest.dialog.CaptureHouseDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * Restarts the detail test with the current answer codes and meanings, behind a short progress
 * dialog.
 */
class StartTestClickListener implements View.OnClickListener {

	final TestResultFragment fragment;
	
	StartTestClickListener(TestResultFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog is cancelable and is dismissed by a separate thread after 3 seconds, not when
		// the next fragment is ready.
		final ProgressDialog dialog = ProgressDialog.show(BaseTestFragment.mainActivity, fragment.getResources().getString(R.string.msg_waiting), "", true);
		dialog.setCancelable(true);
		
		(new Thread(new DismissDelayRunnable(this, dialog))).start();
		
		// Resets the capture dialog mode before the test starts again.
		CaptureHouseDialog2.mode = 0;
		List params = new ArrayList();
		// The params order is codes first, then meanings.
		params.add(fragment.answerCodes);
		params.add(fragment.answerMeanings);
		fragment.openFragment(new TestDetailFragment(TestDetailFragment2.selectedItem, params));
	}
}
