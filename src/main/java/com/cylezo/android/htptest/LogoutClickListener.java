/*
 * Opens the logout confirmation dialog through the owning fragment's activity when the logout
 * button is clicked.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.LogoutConfirmDialog;

class LogoutClickListener implements View.OnClickListener {

	final LogoutFragment owner;
	
	LogoutClickListener(LogoutFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.activity.showDialog(new LogoutConfirmDialog());
	}
}
