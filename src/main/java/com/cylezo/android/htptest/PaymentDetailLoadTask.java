/*
 * Background step for the detail page. runSync calls BHelper.downloadImage with the "Result"
 * argument for every entity's image path. onSyncResult then sets a new PaymentObjectAdapter over
 * the same entities and sizes the list view to its content.
 */
package com.cylezo.android.htptest;

import android.content.Context;

import com.cylezo.android.htptest.gui.PaymentObjectAdapter;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.ListViewUtil;
import com.cylezo.android.htptest.utility.SyncTask;

/**
 * load detail thread
 *
 */
class PaymentDetailLoadTask extends SyncTask {

	final PaymentDetailFragment owner;

	PaymentDetailLoadTask(PaymentDetailFragment fragment, Context context) {
		super(context);
		this.owner = fragment;
	}

	@Override
	protected boolean runSync() {
		// Reads owner.entities, so the fragment must call buildEntities before this task runs;
		// otherwise the list is null.
		for(int i = 0; i <owner.entities.size(); i++) {
			BHelper.downloadImage("Result", owner.entities.get(i).getF_ImagePath());
		}
		return false;
	}

	@Override
	protected boolean onSyncResult(boolean success) {
		owner.adapter = new PaymentObjectAdapter(BaseTestFragment.mainActivity, owner.entities, 0);
		owner.listView.setAdapter(owner.adapter);
    	ListViewUtil.setListViewHeightToContent(owner.listView);
    	owner.adapter.notifyDataSetChanged();
		ListViewUtil.setListViewHeightToContent(owner.listView);
		return false;
	}

}
