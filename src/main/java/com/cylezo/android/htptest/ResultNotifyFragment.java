/*
 * Tells the user the results are ready. Its config sends btn_view_results to a TestResultFragment
 * built from the given codes and meanings, with TestDetailFragment2 as the secondary page.
 */
package com.cylezo.android.htptest;

import java.util.List;

public class ResultNotifyFragment extends BaseTestFragment {
	private List<String> answerCodes;
	private List<String> answerMeanings;
	
	public ResultNotifyFragment(List<String> answerCodes,List<String> answerMeanings) {
		this.answerCodes = answerCodes;
		this.answerMeanings = answerMeanings;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.test_detail_notify_results;
	}

	@Override
	protected void initViews() {
	}
	
	@Override
	protected NavConfig getPageConfig() {
		// Each call builds new target fragments, so no fragment instance is shared between
		// configs.
		NavConfig config = new NavConfig(this);
		
		config.buttonId = R.id.btn_view_results;
		config.primaryFragment = new TestResultFragment(answerCodes,answerMeanings);
		config.secondaryFragment = new TestDetailFragment2();
		
		return config;
	}

}
