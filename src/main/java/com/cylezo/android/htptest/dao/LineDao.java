/*
 * Singleton repository for the t_Line table. The inherited SyncRepository behaviour gets its row
 * mapping from a LineEntityDao created anew on each getRowMapper call.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.LineEntity;

public class LineDao extends SyncRepository<LineEntity> {

    /**
     * Built once when the class loads; getInstance returns this same object on every call.
     */
    private static LineDao instance = new LineDao();

    protected final String tableName = "t_Line";
    protected final String idColumn = "f_Idx";
    protected final String typeCodeColumn = "f_Type_Code";
    protected final String codeColumn = "f_Code";
    protected final String nameColumn = "f_Name";
    protected final String meaningColumn = "f_Meaning";
    protected final String meaningFullColumn = "f_MeaningFull";
    protected final String scoreColumn = "f_Score";
    protected final String orderColumn = "f_Order";
    protected final String lastModifiedColumn = "f_LastModified";
    protected final String statusColumn = "f_Status";
    protected final String imagePathColumn = "f_ImagePath";

    public static LineDao getInstance() {
        return instance;
    }


    @Override
    protected EntityDao<LineEntity> getRowMapper() {
        return new LineEntityDao(this);
    }


}
