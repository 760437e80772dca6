/*
 * Maps Cate2Entity to and from the t_htpCate2 table behind the EntityDao interface. It reads
 * cursor rows and builds ContentValues. It also reports the table name, SOAP query, category,
 * image and thumbnail paths, and Gson list type. Cate2CursorSource relies on the column order
 * shared by queryAll and readEntity.
 */
package com.cylezo.android.htptest.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.cylezo.android.htptest.entity.Cate2Entity;
import com.cylezo.android.htptest.utility.SoapMethod;

import java.lang.reflect.Type;
import java.sql.Timestamp;

class Cate2EntityDao implements EntityDao {

    final Cate2Dao dao;

    Cate2EntityDao(Cate2Dao cate2Dao) {
        dao = cate2Dao;
    }

    @Override
    public Cate2Entity readRow(Cursor cursor, int i) {
        return readEntity(cursor, i);
    }

    @Override
    public Type getEntityType() {
        // The TypeToken subclass keeps List<Cate2Entity> at runtime for Gson.
        return new Cate2TypeToken(this).getType();
    }

    @Override
    public String[] getImagePaths(Object entity) {
        return getImagePaths((Cate2Entity) entity);
    }

    public String[] getImagePaths(Cate2Entity entity) {
        String imagePath = entity.getF_ImagePath();
        String thumbPath = entity.getF_ImageThumbnailPath();
        // Always two elements, with the image path first and the thumbnail path second.
        return new String[]{imagePath, thumbPath};
    }

    @Override
    public ContentValues toContentValues(Object entity) {
        return toContentValues((Cate2Entity) entity);
    }

    public ContentValues toContentValues(Cate2Entity entity) {
        ContentValues gr = new ContentValues();
        gr.put("f_idx", entity.getF_idx());
        gr.put("f_Cate1_Code", entity.getF_Cate1_Code());
        gr.put("f_Name", entity.getF_Name());
        gr.put("f_MeaningFull", entity.getF_MeaningFull());
        gr.put("f_Order", entity.getF_Order());
        gr.put("f_Code", entity.getF_Code());
        gr.put("f_ImagePath", entity.getF_ImagePath());
        gr.put("f_ImageThumbnailPath", entity.getF_ImageThumbnailPath());
        // Timestamp.toString writes the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff, which
        // Timestamp.valueOf in readEntity parses back.
        gr.put("f_RegDate", entity.getF_RegDate().toString());
        return gr;
    }

    public Cate2Entity readEntity(Cursor cursor, int i) {
        Cate2Entity entity = new Cate2Entity();
        entity.setF_idx(cursor.getString(i++));
        entity.setF_Cate1_Code(cursor.getString(i++));
        entity.setF_Name(cursor.getString(i++));
        entity.setF_MeaningFull(cursor.getString(i++));
        // f_Order is read as text here, unlike the integer read in Cate1EntityDao.
        entity.setF_Order(cursor.getString(i++));
        entity.setF_Code(cursor.getString(i++));
        entity.setF_ImagePath(cursor.getString(i++));
        entity.setF_ImageThumbnailPath(cursor.getString(i++));
        // Timestamp.valueOf throws IllegalArgumentException on a null value or one not in JDBC
        // escape form.
        entity.setF_RegDate(Timestamp.valueOf(cursor.getString(i++)));
        return entity;
    }

    @Override
    public SoapMethod getQuery() {
        return SoapMethod.HtpCate2_GetbyDate;
    }

    @Override
    public String getTableName() {
        return "t_htpCate2";
    }

    @Override
    public Category getCategory() {
        return Category.Cate2;
    }

    /**
     * The columns are listed in the exact order readEntity reads them, so reorder both together.
     * It returns all rows sorted by f_Order.
     */
    public Cursor queryAll() {
        String table = "t_htpCate2";
        String[] allColumns = new String[]{"f_idx", "f_Cate1_Code", "f_Name", "f_MeaningFull", "f_Order", "f_Code", "f_ImagePath", "f_ImageThumbnailPath", "f_RegDate"};
        String orderBy = "f_Order";
        String selection = null;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        return dao.database.query(table, allColumns, selection, selectionArgs, groupBy, having, orderBy, null);
    }
}
