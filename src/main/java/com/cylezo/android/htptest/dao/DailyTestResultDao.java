/*
 * Stores daily test results in t_DailyTestResult and reads them back per user through
 * DailyTestResultCursorSource. insertResult first runs deleteOldResults, then writes a new row
 * stamped with the current date-time.
 */
package com.cylezo.android.htptest.dao;

import android.content.ContentValues;

import com.cylezo.android.htptest.entity.DailyTestResultEntity;
import com.cylezo.android.htptest.utility.DateUtil;

import java.util.List;

public class DailyTestResultDao extends SyncRepository<DailyTestResultEntity> {

	static DailyTestResultDao instance = new DailyTestResultDao();
	protected String tableName = "t_DailyTestResult";
	protected String idColumn = "f_idx";
	protected String userIdColumn = "f_UserId";
	protected String objectsColumn = "f_Objects";
	protected String dateTimeColumn = "f_DateTime";
	protected String scoreColumn = "f_Score";

	public static DailyTestResultDao getInstance() {
		return instance;
	}

	@Override
	protected EntityDao<DailyTestResultEntity> getRowMapper() {
		return null;
	}

	public List<DailyTestResultEntity> parseList(String userId) {
		return readCursor(new DailyTestResultCursorSource(this, userId));
	}

	/**
	 * Removes the rows of every user, not just one, whose f_DateTime text compares greater than
	 * the current date text.
	 */
	public void deleteOldResults() {
		String today = DateUtil.getCurrentDate();
		database.delete("t_DailyTestResult", "f_DateTime > ?", new String[]{today});
	}

	public long insertResult(DailyTestResultEntity entity) {
		deleteOldResults();
		ContentValues gr = new ContentValues();
		// The row's time comes from the clock at insert, not from the entity; f_idx is not set
		// here.
		gr.put(dateTimeColumn, DateUtil.getCurrentDateTime());
		gr.put(objectsColumn, entity.getF_Objects());
		gr.put(scoreColumn, entity.getF_Score());
		gr.put(userIdColumn, entity.getF_UserId());
		return database.insert(tableName, null, gr);
	}

}
