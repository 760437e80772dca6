/*
 * Feeds readCursor every t_htpCate2 row. The query and the row reader both come from a fresh
 * Cate2EntityDao, so they share one column order.
 */
package com.cylezo.android.htptest.dao;

import android.database.Cursor;

import com.cylezo.android.htptest.entity.Cate2Entity;

class Cate2CursorSource implements CursorSource {

    final Cate2Dao dao;

    Cate2CursorSource(Cate2Dao cate2Dao) {
        dao = cate2Dao;
    }

    @Override
    public Cursor openCursor() {
        return dao.getRowMapper().queryAll();
    }

    @Override
    public Object readRow(Cursor cursor, int i) {
        return readEntity(cursor, i);
    }

    public Cate2Entity readEntity(Cursor cursor, int i) {
        return dao.getRowMapper().readRow(cursor, i);
    }
}
