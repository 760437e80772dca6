/*
 * Lets the result fragment share its text only when Facebook is installed and logged in.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.utility.BHelper;

/**
 * Sharing needs both the Facebook app and BHelper.isFacebookLoggedIn(). Each missing requirement gets its
 * own toast.
 */
class FacebookLoginClickListener implements View.OnClickListener {
	
	final TestResultFragment fragment;
		
	FacebookLoginClickListener(TestResultFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// The install check comes first, so a missing app gets its toast even when the user is
		// also logged out.
		if(!BHelper.isPackageInstalled("com.facebook.katana",BaseTestFragment.mainActivity)){
			BHelper.showToast(BaseTestFragment.mainActivity, R.string.msg_facebbook_required);
		}else{
			if(BHelper.isFacebookLoggedIn()){
				fragment.shareResult();
			}else{
				BHelper.showToast(BaseTestFragment.mainActivity, R.string.msg_facebbook_required_login);
			}
		}
	}
}
