/*
 * Sleeps three seconds on its own thread, then dismisses the given progress dialog; an interrupted
 * sleep just leads to an earlier dismissal.
 */
package com.cylezo.android.htptest;

import android.app.ProgressDialog;

class DismissDelayRunnable implements Runnable {
	
	final StartTestClickListener parent;
	final ProgressDialog dialog;
	
	DismissDelayRunnable(StartTestClickListener parent, ProgressDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		try {Thread.sleep(3000);}
		catch(Exception e) {}
		
		dialog.dismiss();
	}
}
