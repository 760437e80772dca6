/*
 * Uploads the captured drawing and stores it as a member result, then moves the test on. runSync
 * uploads temp1.png and has the owner fetch the result for the current answer code. It copies that
 * result's index, code and meaning category into a MemberResultEntity, together with the answer,
 * line and size data and the current member's index. onSyncResult chooses the next screen by mode
 * and then advances the stage.
 */
package com.cylezo.android.htptest;

import android.content.Context;

import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.dialog.CaptureHouseDialog2;
import com.cylezo.android.htptest.dialog.ConfirmGoPersonDialog;
import com.cylezo.android.htptest.entity.MemberResultEntity;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SyncTask;

class SaveResultTask extends SyncTask {

	final CaptureHouseFragment owner;
	
	final String
		answerCodes, answerMeanings, typeCode, capturedSize, lineCode, lineName;
	final int
		mode;
		
	SaveResultTask(CaptureHouseFragment owner,
		Context context, String answerCodes, String answerMeanings, String typeCode,
		String capturedSize, String lineCode, String lineName, int mode) {
		super(context);
		
		this.owner = owner;
		this.answerCodes = answerCodes;
		this.answerMeanings = answerMeanings;
		this.typeCode = typeCode;
		this.capturedSize = capturedSize;
		this.lineCode = lineCode;
		this.lineName = lineName;
		this.mode = mode;
	}

	@Override
	protected boolean runSync() {
		String file = BHelper.uploadImage(BHelper.getAppDirPath("temp1.png"));
		owner.loadAnswers();
		// Index 0 is the single entry that loadAnswers has just put in place.
		int idx = owner.memberResults.get(0).getF_Idx();
		String codeCate = owner.memberResults.get(0).getF_Code_Cate();
		String meaningCate =  owner.memberResults.get(0).getF_Meaning_Cate();
		// The test date given to the entity constructor comes from TestDetailFragment2.
		MemberResultEntity entity =
			new MemberResultEntity("Detail", answerCodes, answerMeanings, typeCode, file, TestDetailFragment2.testDateTime);
			
		entity.setF_TestResult_Codes(codeCate);	
		entity.setF_TestResult_Meaning(meaningCate);	
		entity.setF_TestResult_Idx(idx);
		entity.setF_Size_Captured(capturedSize);
		entity.setF_Line_Code(lineCode);
		entity.setF_Line_Name(lineName);
		
		// A member must be signed in; getCurrentMember returning null here would throw.
		entity.setF_Member_Idx(MemberSession.getCurrentMember().getF_Idx());

		// The save counts as successful only when the insert returns a value above zero.
		return (new RemoteService()).insertMemberResult(entity) > 0;
	}

	@Override
	protected boolean onSyncResult(boolean result) {
		// mode is the stage at capture time. 0 shows the next capture dialog, 1 asks to go on to
		// the person, and 2 opens the result notice; any other value shows nothing new.
		switch (mode) {
		case 0:
			BaseTestFragment.mainActivity.showDialog(new CaptureHouseDialog2(owner.requestCodes, owner.answerLists));
			break;
		case 1:
			BaseTestFragment.mainActivity.showDialog(new ConfirmGoPersonDialog(owner.requestCodes,owner.answerLists));
			break;
		case 2:
			BaseTestFragment.mainActivity.showFragment(new ResultNotifyFragment(owner.answerLists.get(0),owner.answerLists.get(1)));
			break;
		}
		
		// The stage is advanced whatever the save result, after the next screen is chosen and for
		// every mode.
		TestDetailFragment.nextStage();

		return true;
	}

}
