/*
 * Background load that syncs the local object, line, category-1 and category-2 stores, then the
 * banner, one after another. Each store sync reports through the base task's progressTracker. A
 * LastUpdateLocal preference is written at the end. loadData hands loadAll's result to
 * BaseLoadTask.
 */
package com.cylezo.android.htptest;

import android.app.Activity;
import android.content.Context;

import com.cylezo.android.htptest.dao.BaseLoadTask;
import com.cylezo.android.htptest.dao.Cate1Dao;
import com.cylezo.android.htptest.dao.Cate2Dao;
import com.cylezo.android.htptest.dao.LineDao;
import com.cylezo.android.htptest.dao.ObjectRepository;
import com.cylezo.android.htptest.dao.ResultCallback;
import com.cylezo.android.htptest.dao.SettingsService;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.DateUtil;

class LoadDataTask extends BaseLoadTask {

	final LoadActivity activity;
	final Activity context;
	
	LoadDataTask(
		LoadActivity activity, Context appContext,
		ResultCallback callback, Activity context) {
		super(appContext, callback);
		
		this.activity = activity;
		this.context = context;
	}

	protected Boolean loadAll() {
		BHelper.logInfo("curent dt:"+DateUtil.getCurrentDateTimeAmPm());
		
		// Each sync gets the activity as context and the same tracker, so progress from all four
		// stores goes to one place.
		ObjectRepository.getInstance().sync(context, progressTracker);
		LineDao.getInstance().sync(context, progressTracker);
		Cate1Dao.getInstance().sync(context, progressTracker);
		Cate2Dao.getInstance().sync(context, progressTracker);
		SettingsService.syncBanner(context);

		// The preference gets a fixed timestamp literal, not the current time logged above.
		BHelper.accessPreference(activity, true, "LastUpdateLocal", "2010-01-01 00:00:00.0");
		
		// The result is true whenever the syncs return without throwing.
		return true;
	}
	
	@Override
	protected Object loadData() {
		return loadAll();
	}
}
