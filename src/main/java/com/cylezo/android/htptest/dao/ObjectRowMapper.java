/*
 * Maps ObjectEntity objects to and from rows of the t_Object table, and tells the inherited sync
 * which SOAP query, table, category and image paths belong to objects. It reads the column names
 * and the open database from its ObjectRepository owner. queryAll selects the seven columns in the
 * same order readEntity reads them, so the two must change together.
 */
package com.cylezo.android.htptest.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.cylezo.android.htptest.entity.ObjectEntity;
import com.cylezo.android.htptest.utility.SoapMethod;

import java.lang.reflect.Type;
import java.sql.Timestamp;

class ObjectRowMapper implements EntityDao<ObjectEntity>
{
    final ObjectRepository owner;
    
    ObjectRowMapper(final ObjectRepository owner)
    {
        this.owner = owner;
    }
    
    @Override
    public ObjectEntity readRow(final Cursor cursor, final int startingColumn)
    {
        return readEntity(cursor, startingColumn);
    }
    
    @Override
    public Type getEntityType()
    {
        return new ObjectListType(this).getType();
    }
    
    /**
     * One image per object, so sync downloads exactly one path per row.
     */
    @Override
    public String[] getImagePaths(final ObjectEntity entity)
    {
        return new String[] { entity.getF_ImagePath() };
    }
    
    @Override
    public ContentValues toContentValues(final ObjectEntity entity)
    {
        ContentValues values = new ContentValues();
        values.put(owner.idColumn, entity.getF_Idx());
        values.put(owner.codeColumn, entity.getF_Code());
        values.put(owner.nameColumn, entity.getF_Name());
        values.put(owner.meaningColumn, entity.getF_Meaning());
        values.put(owner.scoreColumn, entity.getF_Score());
        // Stored as Timestamp.toString text, the form Timestamp.valueOf reads back in readEntity,
        // e.g. 2010-01-01 00:00:00.0.
        values.put(owner.lastModifiedColumn, entity.getF_LastModified()
                .toString());
        values.put(owner.imagePathColumn, entity.getF_ImagePath());
        
        return values;
    }
    
    /**
     * Reads seven consecutive columns starting at columnIndex; starting at 0, they are the
     * queryAll columns in order, from idx through image path.
     */
    public ObjectEntity readEntity(final Cursor cursor, int columnIndex)
    {
        ObjectEntity result = new ObjectEntity();
        result.setF_Idx(cursor.getString(columnIndex++));
        result.setF_Code(cursor.getString(columnIndex++));
        result.setF_Name(cursor.getString(columnIndex++));
        result.setF_Meaning(cursor.getString(columnIndex++));
        result.setF_Score(cursor.getString(columnIndex++));
        // Timestamp.valueOf throws IllegalArgumentException if the stored text is not in
        // yyyy-mm-dd hh:mm:ss[.f] form.
        result.setF_LastModified(Timestamp.valueOf(cursor.getString(columnIndex++)));
        result.setF_ImagePath(cursor.getString(columnIndex++));
        return result;
    }
    
    @Override
    public SoapMethod getQuery()
    {
        // Its enum name also keys the stored sync timestamp in SyncRepository, so objects keep
        // their own last-sync value.
        return SoapMethod.Object_GetbyDate;
    }
    
    @Override
    public String getTableName()
    {
        return owner.tableName;
    }
    
    @Override
    public Category getCategory()
    {
        return Category.Object;
    }
    
    /**
     * Selects every row with no filter, grouping or limit, ordered by the code column.
     */
    @Override
    public Cursor queryAll()
    {
        return owner.database.query(owner.tableName,
                                    new String[]
                                    {
                                        owner.idColumn,
                                        owner.codeColumn,
                                        owner.nameColumn,
                                        owner.meaningColumn,
                                        owner.scoreColumn,
                                        owner.lastModifiedColumn,
                                        owner.imagePathColumn
                                    },
                                    null,
                                    null,
                                    null,
                                    null,
                                    owner.codeColumn,
                                    null);
    }
}
