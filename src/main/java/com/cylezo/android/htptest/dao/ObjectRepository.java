/*
 * Single shared repository for the t_Object table. It names the table's columns, which
 * ObjectRowMapper reads when building queries and content values, and it supplies that mapper to
 * the sync logic it inherits.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.ObjectEntity;

public class ObjectRepository extends SyncRepository<ObjectEntity>
{
    /**
     * Built when the class loads, and the inherited constructor opens the database then, so the
     * application context must already be available.
     */
    private static ObjectRepository instance = new ObjectRepository();
    
    protected final String          tableName        = "t_Object";
    protected final String          idColumn         = "f_Idx";
    protected final String          codeColumn       = "f_Code";
    protected final String          nameColumn       = "f_Name";
    protected final String          meaningColumn    = "f_Meaning";
    protected final String          scoreColumn      = "f_Score";
    protected final String          lastModifiedColumn       = "f_LastModified";
    protected final String          imagePathColumn  = "f_ImagePath";
    
    public ObjectRepository()
    {
    }
    
    public static ObjectRepository getInstance()
    {
        return instance;
    }
    
    /**
     * Returns a new mapper on each call, and sync asks for one several times per row.
     */
    @Override
    protected EntityDao<ObjectEntity> getRowMapper()
    {
        return new ObjectRowMapper(this);
    }
}
