/*
 * Handles LogoutDialog's close view by calling showDialog(null) on the host activity.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;

class LogoutCloseListener implements View.OnClickListener {

	final LogoutDialog dialog;

	LogoutCloseListener(LogoutDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.activity.showDialog(null);
	}
}
