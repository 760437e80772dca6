/*
 * Navigation settings returned by a test page: a forward button id, where -1 means none, and two
 * target fragments.
 */
package com.cylezo.android.htptest;

import android.support.v4.app.Fragment;

public class NavConfig {
	final BaseTestFragment owner;
	
	public int buttonId;
	public Fragment primaryFragment;
	public Fragment secondaryFragment;
	
	public NavConfig(BaseTestFragment owner) {
		this.owner = owner;
		buttonId = -1;
	}
}
