/*
 * Feeds readCursor one user's rows from the daily test result table, sorted by date-time, and maps
 * each row into a DailyTestResultEntity. The table and column names come from the dao's fields, so
 * the query follows any change made there.
 */
package com.cylezo.android.htptest.dao;

import android.database.Cursor;

import com.cylezo.android.htptest.entity.DailyTestResultEntity;

class DailyTestResultCursorSource implements CursorSource {

	final DailyTestResultDao dao;
	final String userId;

	DailyTestResultCursorSource(DailyTestResultDao historyDao, String userId) {
		dao = historyDao;
		this.userId = userId;
	}

	@Override
	public Cursor openCursor() {
		String table = dao.tableName;
		String[] allColumns = new String[]{dao.idColumn, dao.userIdColumn, dao.objectsColumn, dao.dateTimeColumn, dao.scoreColumn};
		String selection = dao.userIdColumn + "=?";
		String[] selectionArgs = new String[]{userId};
		String groupBy = null;
		String having = null;
		String orderBy = dao.dateTimeColumn;
		return dao.database.query(table, allColumns, selection, selectionArgs, groupBy, having, orderBy, null);
	}

	@Override
	public Object readRow(Cursor cursor, int i) {
		return readEntity(cursor, i);
	}

	/**
	 * Reads five columns from index i in the order openCursor lists them: the id and the score as
	 * ints, the rest as strings.
	 */
	public DailyTestResultEntity readEntity(Cursor cursor, int i) {
		DailyTestResultEntity entity = new DailyTestResultEntity();
		entity.setF_idx(cursor.getInt(i++));
		entity.setF_UserId(cursor.getString(i++));
		entity.setF_Objects(cursor.getString(i++));
		entity.setF_DateTime(cursor.getString(i++));
		entity.setF_Score(cursor.getInt(i++));
		return entity;
	}
}
