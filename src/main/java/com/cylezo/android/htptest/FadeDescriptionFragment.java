/*
 * Shows one of two fade description pages on a full-screen layout. Any tap on the layout goes to
 * FadeClickListener, which reads page and results to decide what opens next.
 */
package com.cylezo.android.htptest;

import android.widget.LinearLayout;

import java.util.List;

public class FadeDescriptionFragment extends BaseTestFragment {
	int page = 0;
	List<String> results;
	
	public FadeDescriptionFragment(List<String> results, int page) {
		this.results = results;
		this.page = page;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fade_description_fragment;
	}
	
	private LinearLayout layout;

	@Override
	protected void initViews() {
		layout = (LinearLayout) mainActivity.findViewById(R.id.layout_fade_description);
		// Page 1 swaps in the second background; page 0 keeps the one set by the layout.
		if(page==1) layout.setBackgroundResource(R.drawable.bg_fade_description_page_02);
		
		layout.setOnClickListener(new FadeClickListener(this));
	}

	@Override
	protected NavConfig getPageConfig() {
		return null;
	}
}
