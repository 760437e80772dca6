/*
 * Describes one synced table: reading rows, writing ContentValues, image paths, SOAP query, Gson
 * list type, table name, category and a full query.
 */
package com.cylezo.android.htptest.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.cylezo.android.htptest.utility.SoapMethod;

import java.lang.reflect.Type;

public interface EntityDao<E> {

    E readRow(Cursor cursor, int i);

    Type getEntityType();


    String[] getImagePaths(E entity);


    ContentValues toContentValues(E entity);

    SoapMethod getQuery();

    String getTableName();

    Category getCategory();

    Cursor queryAll();
}
