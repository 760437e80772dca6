/*
 * Adapts LineDao's table to the generic EntityDao contract. It turns a LineEntity into
 * ContentValues for writing and reads one back from a cursor. It also names the table, the SOAP
 * query, the category and an entity's image path. Reads and writes go through the owner's
 * column-name fields and database. Both sides stay in step only while toContentValues, queryAll
 * and readEntity list the same eleven columns, with f_LastModified making the round trip as text.
 */
package com.cylezo.android.htptest.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.cylezo.android.htptest.entity.LineEntity;
import com.cylezo.android.htptest.utility.SoapMethod;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.List;

/**
 * Maps LineEntity to and from t_Line rows, with the column names of LineDao. readEntity depends on
 * the column order in queryAll.
 */
class LineEntityDao implements EntityDao<LineEntity>
{
    /**
     * Supplies the database, the table name and every column name this class uses.
     */
    final LineDao owner;
    
    LineEntityDao(final LineDao owner)
    {
        this.owner = owner;
    }
    
    @Override
    public LineEntity readRow(final Cursor cursor, final int startingColumn)
    {
        // startingColumn lets a row be read from a cursor whose line columns do not begin at 0.
        return readEntity(cursor, startingColumn);
    }
    
    @Override
    public Type getEntityType()
    {
        // Gives List<LineEntity> as a runtime Type for Gson.
        return new TypeToken<List<LineEntity>>() {}.getType();
    }
    
    @Override
    public String[] getImagePaths(final LineEntity entity)
    {
        // Always a one-element array, even when the entity has no image path and the element is
        // null.
        return new String[] { entity.getF_ImagePath() };
    }
    
    /**
     * f_LastModified is stored with toString, so getF_LastModified must not be null.
     */
    @Override
    public ContentValues toContentValues(final LineEntity entity)
    {
        ContentValues values = new ContentValues();
        values.put(owner.idColumn, entity.getF_Idx());
        values.put(owner.typeCodeColumn, entity.getF_Type_Code());
        values.put(owner.codeColumn, entity.getF_Code());
        values.put(owner.nameColumn, entity.getF_Name());
        values.put(owner.meaningColumn, entity.getF_Meaning());
        values.put(owner.meaningFullColumn, entity.getF_MeaningFull());
        values.put(owner.scoreColumn, entity.getF_Score());
        values.put(owner.orderColumn, entity.getF_Order());
        // Timestamp.toString writes the yyyy-mm-dd hh:mm:ss.fffffffff form that Timestamp.valueOf
        // in readEntity parses back, so the value survives the round trip.
        values.put(owner.lastModifiedColumn, entity.getF_LastModified().toString());
        values.put(owner.statusColumn, entity.getF_Status());
        values.put(owner.imagePathColumn, entity.getF_ImagePath());
        return values;
    }
    
    /**
     * Reads eleven columns from columnIndex in queryAll's order.
     */
    public LineEntity readEntity(final Cursor cursor, int columnIndex)
    {
        // Each getter call moves columnIndex on by one: starting from 0 it reads columns 0 to 10,
        // and starting from 3 it reads columns 3 to 13.
        LineEntity result = new LineEntity();
        result.setF_Idx(cursor.getString(columnIndex++));
        result.setF_Type_Code(cursor.getString(columnIndex++));
        result.setF_Code(cursor.getString(columnIndex++));
        result.setF_Name(cursor.getString(columnIndex++));
        result.setF_Meaning(cursor.getString(columnIndex++));
        result.setF_MeaningFull(cursor.getString(columnIndex++));
        result.setF_Score(cursor.getString(columnIndex++));
        // f_Order is the only column read as an int.
        result.setF_Order(cursor.getInt(columnIndex++));
        // Stored text that is not in the Timestamp format makes valueOf throw
        // IllegalArgumentException.
        result.setF_LastModified(Timestamp.valueOf(cursor.getString(columnIndex++)));
        result.setF_Status(cursor.getString(columnIndex++));
        result.setF_ImagePath(cursor.getString(columnIndex++));
        return result;
    }
    
    @Override
    public SoapMethod getQuery()
    {
        return SoapMethod.Line_GetbyDate;
    }
    
    @Override
    public String getTableName()
    {
        return owner.tableName;
    }
    
    @Override
    public Category getCategory()
    {
        return Category.Line;
    }
    
    /**
     * Null selection, grouping, having and limit mean no row is filtered or capped; the caller
     * must close the returned cursor.
     */
    @Override
    public Cursor queryAll()
    {
        // Returns all rows, projected in readEntity's column order and sorted by f_Order.
        return owner.database.query(owner.tableName,
                                    new String[]
                                    {
                                        owner.idColumn,
                                        owner.typeCodeColumn,
                                        owner.codeColumn,
                                        owner.nameColumn,
                                        owner.meaningColumn,
                                        owner.meaningFullColumn,
                                        owner.scoreColumn,
                                        owner.orderColumn,
                                        owner.lastModifiedColumn,
                                        owner.statusColumn,
                                        owner.imagePathColumn
                                    },
                                    null,
                                    null,
                                    null,
                                    null,
                                    owner.orderColumn,
                                    null);
    }
}
