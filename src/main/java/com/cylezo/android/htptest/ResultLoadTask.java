/*
 * Fetches member test results for the result page and fills its views and share text. runSync sets
 * resultType to 3, or to 2 when AcceptStartDialog.defaultSelection is 1. It then adds remote
 * results to the shared results list, and onSyncResult reads that list by position. In single mode
 * only the first result is shown; otherwise the house, tree and person meanings are filled and all
 * result texts are joined.
 */
package com.cylezo.android.htptest;

import android.content.Context;
import android.view.View;

import com.cylezo.android.htptest.common.AnswerCodes;
import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.dialog.AcceptStartDialog;
import com.cylezo.android.htptest.entity.TestResult_MemberEntity;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SyncTask;

import java.util.Iterator;
import java.util.List;

class ResultLoadTask extends SyncTask {

	final TestResultFragment resultFragment;
	final List results;
	final RemoteService dao;
	final boolean isSingle;
	
	ResultLoadTask(TestResultFragment fragment, Context context, List results, RemoteService dao, boolean isSingle) {
		super(context);
		this.resultFragment = fragment;
		this.results = results;
		this.dao = dao;
		this.isSingle = isSingle;
	}
	
	@Override
	protected boolean runSync() {
		// resultType is stored on the fragment, so onSyncResult and other code reading the
		// fragment see the same count.
		resultFragment.resultType = 3;
		if(AcceptStartDialog.defaultSelection == 1) resultFragment.resultType = 2;
		if(resultFragment.resultType==3){
			// Sends one request per entry of answerCodes, so answerCodes must hold at least
			// resultType entries. When isSingle is set, only the first request is made.
			for(int i=0;i<resultFragment.resultType;i++){
				String request =  resultFragment.answerCodes.get(i);
				BHelper.logInfo("answerCode in TestResults:"+resultFragment.answerCodes);
				BHelper.logInfo("request in TestResults:"+request);
				results.add(dao.getTestResult(BaseTestFragment.mainActivity, request));
				if (isSingle) break;
			}
		}else{
			// With resultType 2 this loop always adds two results, both from the same joined
			// request, and isSingle does not end it early.
			for(int i=0;i<resultFragment.resultType;i++){
				// get(i) is still evaluated before the value is replaced, so answerCodes needs at
				// least two entries here.
				String request =  resultFragment.answerCodes.get(i);
				BHelper.logInfo("answerCode in TestResults:"+resultFragment.answerCodes);
				BHelper.logInfo("request in TestResults:"+request);
				// In this branch every request sends all answerCodes joined with commas, e.g.
				// ["A","B"] gives "A,B", not the text at index i.
				request = BHelper.join(resultFragment.answerCodes,",");
				results.add(dao.getTestResult(BaseTestFragment.mainActivity, request));
			}
		}
		return true;
	}

	@Override
	protected boolean onSyncResult(boolean result) {
		// The daily image is visible only when the stage is 0 or below.
		if(TestDetailFragment.stage>0){
			resultFragment.dailyImage.setVisibility(View.GONE);
		}else{
			resultFragment.dailyImage.setVisibility(View.VISIBLE);
		}
		
		if (isSingle) {
			// Single mode reads only index 0, so results must be non-empty. Its share text pairs
			// each heading with the category and the result.
			resultFragment.meaningCategoryView.setText(
				((TestResult_MemberEntity) results.get(0)).getF_Meaning_Cate());
			resultFragment.resultView.setText(
				((TestResult_MemberEntity) results.get(0)).getF_Result());
			
			resultFragment.shareText = resultFragment.getResources().getString(R.string.test_results_tv1_detail) +"\n"
					+ ((TestResult_MemberEntity) results.get(0)).getF_Meaning_Cate()+"\n\n"
					+ resultFragment.getResources().getString(R.string.test_results_tv2_detail)+"\n"
					+((TestResult_MemberEntity) results.get(0)).getF_Result();
		} else {
			// Multi mode hides the single category view and shows the combined layout instead.
			resultFragment.resultTotalLayout.setVisibility(View.VISIBLE);
			resultFragment.meaningCategoryView.setVisibility(View.GONE);
			
			if(resultFragment.resultType == 3){
				// Positions 0, 1 and 2 map to house, tree and person, in the order runSync made
				// the requests, so three results are needed here.
				resultFragment.houseMeaningView.setText(
						((TestResult_MemberEntity) results.get(0)).getF_Meaning_Cate());
				resultFragment.treeMeaningView.setText(
						((TestResult_MemberEntity) results.get(1)).getF_Meaning_Cate());
				resultFragment.personMeaningView.setText(
						((TestResult_MemberEntity) results.get(2)).getF_Meaning_Cate());
				resultFragment.shareText = "\n\n"+resultFragment.getResources()
						.getString(R.string.label_textview_house) +"\n"
						+ ((TestResult_MemberEntity) results.get(0)).getF_Meaning_Cate()+"\n\n"
						+ resultFragment.getResources().getString(R.string.label_textview_tree)+"\n"
						+ ((TestResult_MemberEntity) results.get(1)).getF_Meaning_Cate()+"\n\n"
						+  resultFragment.getResources().getString(R.string.label_textview_person)+"\n"
						+ ((TestResult_MemberEntity) results.get(2)).getF_Meaning_Cate();
			}else{
				// With two results, index 0 fills tree and index 1 fills person, and the house
				// view is left as it was.
				resultFragment.treeMeaningView.setText(
						((TestResult_MemberEntity) results.get(0)).getF_Meaning_Cate());
				resultFragment.personMeaningView.setText(
						((TestResult_MemberEntity) results.get(1)).getF_Meaning_Cate());
				resultFragment.shareText = "\n\n"+resultFragment.getResources().getString(R.string.label_textview_tree)+"\n"
						+ ((TestResult_MemberEntity) results.get(0)).getF_Meaning_Cate()+"\n\n"
						+ resultFragment.getResources().getString(R.string.label_textview_person)+"\n\n"
						+ ((TestResult_MemberEntity) results.get(1)).getF_Meaning_Cate();
			}
			
			// Each result text is followed by a blank line; results "X" and "Y" give "X\n\nY\n\n".
			String allResult = "";
			for (Iterator i = results.iterator(); i.hasNext();)
				allResult += ((TestResult_MemberEntity) i.next()).getF_Result() +"\n\n";
			resultFragment.resultView.setText(allResult);
			
			// shareText is extended, not replaced: the meanings come first, then the results
			// heading, all results and the store link.
			resultFragment.shareText += "\n\n"+resultFragment.getResources().getString(R.string.test_results_tv2_detail);
			resultFragment.shareText += "\n"+allResult;
			// Only multi mode appends the store link; single mode's share text ends with the
			// result.
			resultFragment.shareText += AnswerCodes.getPlayStoreLink();
		}
		
		return false;
	}
}
