/*
 * Maps Cate1Entity to and from the t_htpCate1 table behind the EntityDao interface. It reads
 * cursor rows and builds ContentValues for writes. It also reports the table name, SOAP query,
 * category, image paths and Gson list type for category-one data.
 */
package com.cylezo.android.htptest.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.cylezo.android.htptest.entity.Cate1Entity;
import com.cylezo.android.htptest.utility.SoapMethod;

import java.lang.reflect.Type;

class Cate1EntityDao implements EntityDao {

    final Cate1Dao dao;

    Cate1EntityDao(Cate1Dao cate1Dao) {
        dao = cate1Dao;
    }

    @Override
    public Cate1Entity readRow(Cursor cursor, int i) {
        return readEntity(cursor, i);
    }

    @Override
    public Type getEntityType() {
        // The TypeToken subclass keeps List<Cate1Entity> at runtime, so Gson can deserialize a
        // list of categories.
        return new Cate1TypeToken(this).getType();
    }

    @Override
    public String[] getImagePaths(Object entity) {
        return getImagePaths((Cate1Entity) entity);
    }

    public String[] getImagePaths(Cate1Entity entity) {
        String imagePath = entity.getF_ImagePath();
        // Always one element: the entity's image path as it is.
        return new String[]{imagePath};
    }

    @Override
    public ContentValues toContentValues(Object entity) {
        return toContentValues((Cate1Entity) entity);
    }

    public ContentValues toContentValues(Cate1Entity entity) {
        ContentValues gr = new ContentValues();
        gr.put("f_idx", entity.getF_idx());
        gr.put("f_Type_Code", entity.getF_Type_Code());
        gr.put("f_Code", entity.getF_Code());
        gr.put("f_Name", entity.getF_Name());
        gr.put("f_ImagePath", entity.getF_ImagePath());
        gr.put("f_Order", entity.getF_Order());
        // The last-modified value is stored as its toString text.
        gr.put("f_LastModified", entity.getF_LastModified().toString());
        return gr;
    }

    /**
     * Reads six consecutive columns from index i, in queryAll's order; f_LastModified, the seventh
     * column, is not copied into the entity.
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

    @Override
    public SoapMethod getQuery() {
        return SoapMethod.HtpCate1_GetbyDate;
    }

    @Override
    public String getTableName() {
        return "t_htpCate1";
    }

    @Override
    public Category getCategory() {
        return Category.Cate1;
    }

    /**
     * The column order here must stay in step with readEntity, which reads by position. It returns
     * every row, unfiltered, sorted by f_Order.
     */
    public Cursor queryAll() {
        String table = "t_htpCate1";
        String[] allColumns = new String[]{"f_idx", "f_Type_Code", "f_Code", "f_Name", "f_ImagePath", "f_Order", "f_LastModified"};
        String orderBy = "f_Order";
        String selection = null;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        return dao.database.query(table, allColumns, selection, selectionArgs, groupBy, having, orderBy, null);
    }
}
