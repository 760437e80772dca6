/*
 * On each transform change, copies the capture view's zoom onto a second view and recomputes the
 * owner's height scale as baseScale divided by widthScale.
 */
package com.cylezo.android.htptest;

import com.cylezo.android.htptest.gui.TouchImageView;
import com.cylezo.android.htptest.gui.TransformChangeListener;

class ZoomListener implements TransformChangeListener {
	
	final CaptureHouseFragment owner;
	final TouchImageView view;
	
	ZoomListener(CaptureHouseFragment owner, TouchImageView view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public void onChanged() {
		view.setZoom(owner.captureView);
		owner.heightScale = TouchImageView.baseScale/owner.widthScale;
		// A quotient of exactly 0, for example when baseScale is 0, falls back to 1.
		if(owner.heightScale==0)owner.heightScale=1;
	}
}
