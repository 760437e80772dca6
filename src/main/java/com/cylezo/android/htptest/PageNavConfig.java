/*
 * Navigation settings filled in by a BaseFragment subclass's configure; buttonId stays -1 unless a
 * forward button is set.
 */
package com.cylezo.android.htptest;

import android.support.v4.app.Fragment;

public class PageNavConfig {
	final BaseFragment owner;
	
	public int buttonId;
	public Fragment primaryFragment;
	public Fragment secondaryFragment;
	
	public PageNavConfig(BaseFragment owner) {
		this.owner = owner;
		buttonId = -1;
	}
}
