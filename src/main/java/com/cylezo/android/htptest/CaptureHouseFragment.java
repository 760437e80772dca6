/*
 * Shows the saved drawing in a zoomable view. On capture it renders that view to a bitmap, writes
 * it as temp1.png and starts a SaveResultTask with the answer code and meaning for the current
 * stage. The answer lists are indexed by TestDetailFragment.stage, shifted down by one when
 * AcceptStartDialog.defaultSelection is 1. The save task calls loadAnswers back to fetch the
 * remote result for the current answer code, and the back button undoes the last answer.
 */
package com.cylezo.android.htptest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageButton;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.dialog.AcceptStartDialog;
import com.cylezo.android.htptest.dialog.CaptureHouseDialog1;
import com.cylezo.android.htptest.entity.Cate1Entity;
import com.cylezo.android.htptest.entity.TestResult_MemberEntity;
import com.cylezo.android.htptest.gui.TouchImageView;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.ArrayList;
import java.util.List;

public class CaptureHouseFragment extends BaseTestFragment {
	
	TouchImageView captureView;
	
	private ImageButton captureButton;
	float widthScale = 1f, heightScale = 1f;
	
	List<TestResult_MemberEntity> memberResults;
	
	List<List<Cate1Entity>> cateLists;
	List<List<Integer>> codeLists;
	List<String> requestCodes;
	List<List<String>> answerLists;

	public CaptureHouseFragment(
		List<List<Cate1Entity>> cateLists,
		List<List<Integer>> codeLists,
		List<String> requestCodes,
		List<List<String>> answerLists) {
		this.cateLists = cateLists;
		this.codeLists = codeLists;
		this.requestCodes = requestCodes;
		this.answerLists = answerLists;
	}

	final void captureHouse() {
		int stage = TestDetailFragment.stage;
		String answerCodes, answerMeanings;
		// With defaultSelection 1, stage 2 reads index 1 of both answer lists; otherwise it reads
		// index 2.
		if(AcceptStartDialog.defaultSelection==1){
			answerCodes = answerLists.get(0).get(stage-1);
			answerMeanings = answerLists.get(1).get(stage-1);
		}else{
			answerCodes = answerLists.get(0).get(stage);
			answerMeanings = answerLists.get(1).get(stage);
		}
		
		// The type code is indexed by stage without the shift applied to the answer lists.
		String typeCode =  TestDetailFragment.stageNames[stage];
		String lineCode = requestCodes.get(0);
		String lineName = requestCodes.get(1);
		// Only the height scale set by ZoomListener is sent as the captured size, in float text
		// form such as "1.0".
		String sizeCaptured = heightScale+"";
		
		View target = mainActivity.findViewById(R.id.img_capture_house);
		// The bitmap takes the view's current laid-out size, so capture must come after layout; a
		// zero width or height makes createBitmap throw.
		Bitmap screen = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
		target.draw(new Canvas(screen));
		
		// SaveResultTask uploads the file under this same name, so the two must match.
		BHelper.saveBitmap(screen, "temp1.png");
		
		// The stage is passed as the task's mode, which selects the screen shown after saving.
		new SaveResultTask(this, mainActivity,
			answerCodes, answerMeanings, typeCode, sizeCaptured,
			lineCode, lineName, stage);
	}

	/**
	 * Replaces memberResults with a new list holding exactly one entry: the remote result for the
	 * current answer code. SaveResultTask reads index 0 right after calling this.
	 */
	final void loadAnswers() {
		memberResults = new ArrayList<TestResult_MemberEntity>();
		
		RemoteService dao = new RemoteService();
		List<String> codes = answerLists.get(0);
		String request;
		BHelper.logInfo("answerCode:"+codes);
		if(AcceptStartDialog.defaultSelection==1){
			request = codes.get(TestDetailFragment.stage-1);
		}else{
			request = codes.get(TestDetailFragment.stage);
		}
		// Stages 0 and 1 always use the unshifted index and override the choice above. For
		// example, stage 1 with selection 1 reads index 1, not 0.
		if(TestDetailFragment.stage ==0 || TestDetailFragment.stage ==1)request = codes.get(TestDetailFragment.stage);
		BHelper.logInfo("request:"+request);
		memberResults.add(dao.getTestResult(mainActivity, request));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_capture_house_touch;
	}
	
	@Override
	protected void initViews() {
		// The activity's back button now removes the last answer and returns to the detail page.
		mainActivity.backButton.setOnClickListener(new UndoClickListener(this));
		
		mainActivity.showDialog(new CaptureHouseDialog1());
	
		// Views are looked up through the activity, so this needs the fragment's layout to be
		// attached already.
		captureView = (TouchImageView)mainActivity.findViewById(R.id.img_capture_house);
		captureButton = (ImageButton)mainActivity.findViewById(R.id.img_btn_capture);
		BHelper.setImageFromAppDirBitmap("temp.png",captureView);
		
		TouchImageView zoomView = new TouchImageView(mainActivity);
		
		// On each transform of captureView, the separate zoomView copies its zoom and the scale
		// fields are updated.
		captureView.setOnTouchImageViewListener(new ZoomListener(this, zoomView));
		
		captureButton.setOnClickListener(new CaptureClickListener(this));
	}
	
	@Override
	protected NavConfig getPageConfig() {
		return null;
	}
}
