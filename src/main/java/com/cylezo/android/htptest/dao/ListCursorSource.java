/*
 * Lets a ListLoadTask read its owner's whole table. The query and the row reader both come from
 * the owner's row mapper.
 */
package com.cylezo.android.htptest.dao;

import android.database.Cursor;

class ListCursorSource implements CursorSource {
    final ListLoadTask loader;

    ListCursorSource(ListLoadTask loadTask) {
        loader = loadTask;
    }

    @Override
    public Cursor openCursor() {
        return loader.owner.getRowMapper().queryAll();
    }

    @Override
    public Object readRow(Cursor cursor, int idx) {
        return loader.owner.getRowMapper().readRow(cursor, idx);
    }
}
