/*
 * Singleton repository for t_htpCate2, whose row mapping comes from a new Cate2EntityDao on each
 * getRowMapper call.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.Cate2Entity;

import java.util.List;

public class Cate2Dao extends SyncRepository<Cate2Entity> {


    /**
     * Created once at class load; getInstance returns it on every call.
     */
    private static Cate2Dao instance = new Cate2Dao();
    protected final String tableName = "t_htpCate2";
    protected final String idColumn = "f_idx";
    protected final String cate1CodeColumn = "f_Cate1_Code";
    protected final String nameColumn = "f_Name";
    protected final String meaningFullColumn = "f_MeaningFull";
    protected final String orderColumn = "f_Order";
    protected final String codeColumn = "f_Code";
    protected final String imagePathColumn = "f_ImagePath";
    protected final String imageThumbnailColumn = "f_ImageThumbnailPath";
    protected final String regDateColumn = "f_RegDate";

    public static Cate2Dao getInstance() {
        return instance;
    }

    /**
     * Reads every t_htpCate2 row sorted by f_Order. Grouping by parent code happens in
     * Cate1Dao.buildCategories.
     */
    public List<Cate2Entity> parseList(String code) {
        return readCursor(new Cate2CursorSource(this));
    }

    @Override
    protected EntityDao<Cate2Entity> getRowMapper() {
        return new Cate2EntityDao(this);
    }


}
