/*
 * Forwards a click on the capture button to the owning fragment's captureHouse.
 */
package com.cylezo.android.htptest;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {
	
	final CaptureHouseFragment owner;
	CaptureClickListener(CaptureHouseFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.captureHouse();
	}

}
