/*
 * Base for pages that wire the activity's back and forward buttons before their own views. Once
 * the activity is created, the subclass fills a PageNavConfig in configure. A secondary fragment
 * makes btnBack use PageBackClickListener; otherwise the activity's own back setup is used. A
 * buttonId other than -1 gets a PageForwardClickListener. setupViews runs last.
 */
package com.cylezo.android.htptest;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
	protected abstract int getLayoutId();
	protected abstract void configure(PageNavConfig config);
	protected abstract void setupViews();
	public MainActivity activity;

	public BaseFragment() {
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		PageNavConfig config = new PageNavConfig(this);
		configure(config);
		
		if (config.secondaryFragment != null) {
			activity.findViewById(R.id.btnBack)
			.setOnClickListener(new PageBackClickListener(this, config));
		} else {
			activity.setupBackButton();
		}
		
		if (config.buttonId != -1) {
			activity.findViewById(config.buttonId)
			.setOnClickListener(new PageForwardClickListener(this, config));
		}
		
		setupViews();
	}
	
	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
		// onAttach runs before onActivityCreated, so activity is set before the lookups there. The
		// host must be a MainActivity, or this cast throws ClassCastException.
		activity = (MainActivity)act;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(getLayoutId(), container, false);
	}
}
