/*
 * When loading completes, opens MainActivity and finishes the loading activity. The Boolean result
 * is not read, so the app moves on the same way whatever the load reported.
 */
package com.cylezo.android.htptest;

import android.app.Activity;
import android.content.Intent;

import com.cylezo.android.htptest.dao.ResultCallback;

class LoadCompleteCallback implements ResultCallback<Boolean> {

	final LoadActivity activity;
	final Activity context;
	
	LoadCompleteCallback(LoadActivity activity, Activity context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public boolean onResult(Boolean result) {
		activity.startActivity(new Intent(context, MainActivity.class));
		activity.finish();

		return false;
	}

}
