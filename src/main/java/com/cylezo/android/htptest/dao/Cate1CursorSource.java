/*
 * Feeds readCursor the t_htpCate1 rows for one type code, sorted by f_Order, and turns each row
 * into a Cate1Entity starting at a given column index.
 */
package com.cylezo.android.htptest.dao;

import android.database.Cursor;

import com.cylezo.android.htptest.entity.Cate1Entity;

class Cate1CursorSource implements CursorSource {

    final Cate1Dao dao;
    final String typeCode;

    Cate1CursorSource(Cate1Dao cate1Dao, String typeCode) {
        dao = cate1Dao;
        this.typeCode = typeCode;
    }

    @Override
    public Cursor openCursor() {
        String table = "t_htpCate1";
        String[] allColumns = new String[]{"f_idx", "f_Type_Code", "f_Code", "f_Name", "f_ImagePath", "f_Order", "f_LastModified"};
        String selection = "f_Type_Code=?";
        // The type code is bound through the ? placeholder rather than joined into the SQL text.
        String[] selectionArgs = new String[]{typeCode};
        String groupBy = null;
        String having = null;
        String orderBy = "f_Order";
        return dao.database.query(table, allColumns, selection, selectionArgs, groupBy, having, orderBy, null);
    }

    @Override
    public Object readRow(Cursor cursor, int i) {
        return readEntity(cursor, i);
    }

    /**
     * Reads six consecutive columns in the order openCursor lists them; f_LastModified, the
     * seventh, is not copied into the entity.
     */
    public Cate1Entity readEntity(Cursor cursor, int i) {
        Cate1Entity entity = new Cate1Entity();
        entity.setF_idx(cursor.getString(i++));
        entity.setF_Type_Code(cursor.getString(i++));
        entity.setF_Code(cursor.getString(i++));
        entity.setF_Name(cursor.getString(i++));
        entity.setF_ImagePath(cursor.getString(i++));
        entity.setF_Order(cursor.getInt(i++));
        return entity;
    }
}
