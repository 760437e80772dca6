/*
 * Pairs a query with a reader that turns rows into entities.
 */
package com.cylezo.android.htptest.dao;

import android.database.Cursor;

public interface CursorSource<E> {

    Cursor openCursor();

    E readRow(Cursor cursor, int idx);
}
