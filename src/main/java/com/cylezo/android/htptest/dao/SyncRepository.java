/*
 * Base for tables mirrored from the server into a local SQLite file. Each subclass supplies an
 * EntityDao naming the table, SOAP query, entity type and image paths, and this class drives one
 * incremental sync with it. sync first deletes local rows whose code the server no longer lists,
 * then asks for rows changed since the timestamp stored under the query's name, upserts them and
 * downloads their images, and finally stores the server's last-modified value for next time. The
 * database opens in the constructor and stays open in the protected field that the mappers query.
 */
package com.cylezo.android.htptest.dao;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.BHelper.ApplicationH;
import com.cylezo.android.htptest.utility.SoapClient;
import com.cylezo.android.htptest.utility.SoapMethod;
import com.google.gson.Gson;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public abstract class SyncRepository<E>
{
    protected SQLiteDatabase database;
    
    /**
     * The database file name, so every subclass opens the same file.
     */
    private final String     databaseName = "htptest.db";
    private final int        version     = 1;
    
    protected final int      pageSize    = 50;
    private final String     defaultDate = "2010-01-01 00:00:00.0";
    
    
    protected SyncRepository()
    {
        Context context = ApplicationH.getContext();
        // SQLiteAssetHelper builds the database from the file of that name shipped in the app's
        // assets when none exists yet.
        com.readystatesoftware.sqliteasset.SQLiteAssetHelper helper = new com.readystatesoftware.sqliteasset.SQLiteAssetHelper(context, databaseName, null, version);
        database = helper.getWritableDatabase();
    }
    
    /**
     * With isRead, returns the stored timestamp under this query's preference key. Otherwise
     * stores lastModified, the server's last-modified value, and returns null.
     */
    private String syncTimestamp(final Activity activity, final boolean isRead, final String lastModified)
    {
        String result = null;
        // The key is the enum name of the subclass's query, e.g. Object_GetbyDate for objects, so
        // each table keeps its own timestamp.
        String prkey = getRowMapper().getQuery().name();
        
        if (isRead)
        {
            // A table that has never synced reads the default 2010-01-01 00:00:00.0 and passes
            // that date as lastSync.
            result = BHelper.accessPreference(activity, true, prkey, defaultDate);
        }
        else
        {
            try
            {
                // Only for check valid timestamp. Don't need return value.
                Timestamp.valueOf(lastModified);
                BHelper.accessPreference(activity, false, prkey, lastModified);
            }
            catch (Exception e)
            {
                // record timestamp has not been set
                BHelper.logException(e);
            }
        }
        
        return result;
    }
    
    /**
     * Parses with the mapper's list type; a Gson exception is logged and gives an empty list,
     * while an empty reply gives null from Gson, which sync checks for.
     */
    private List<E> parseList(String serverString)
    {
        List<E> list = null;
        
        try
        {
            list = new Gson().fromJson(serverString,
                                       getRowMapper().getEntityType());
        }
        catch (Exception e)
        {
            BHelper.logException(e);
            // list cannot be null to avoid NullPointerException
            list = new ArrayList<E>();
        }
        
        return list;
    }
    
    /**
     * Builds a quoted IN list from the server's codes, doubling single quotes, so A and O'B become
     * 'A','O''B'. A null or empty code list deletes nothing. The column name f_Code is fixed in
     * the SQL, so every synced table needs that column.
     */
    private void deleteStale()
    {
        List<String> codeList = RemoteService.getCodeList(getRowMapper().getTableName());
        String values = "";
        
        if (null != codeList && codeList.size() > 0)
        {
            for (int i = 0; i < codeList.size(); i++)
            {
                values += "'" + String.valueOf(codeList.get(i)).replace("'", "''") + "'";
                
                if (i != codeList.size() - 1)
                {
                    values += ",";
                }
            }
            
            String sql = String.format("DELETE FROM %s WHERE f_Code NOT IN (%s)",
                                       getRowMapper().getTableName(),
                                       values);
            BHelper.logInfo(sql);
            database.execSQL(sql);
        }
    }
    
    protected abstract EntityDao<E> getRowMapper();
    
    /**
     * Collects one entity per cursor row, each read starting at column 0, and closes the cursor
     * once all rows are read.
     */
    protected List<E> readCursor(final CursorSource<E> source)
    {
        List<E> list = new ArrayList<E>();
        Cursor cursor = source.openCursor();
        int columnIndex = 0;
        
        while (cursor.moveToNext())
        {
            list.add(source.readRow(cursor, columnIndex));
        }
        
        cursor.close();
        return list;
    }
    
    public void sync(final Activity activity, final ProgressTracker reporter)
    {
        // Removes stale rows by checking against the server's full code list before any changes
        // are fetched.
        deleteStale();
        // Get data from server
        String lastSync = syncTimestamp(activity, true, null);
        // The server's last-modified value is taken before its rows, so a row changed while this
        // sync runs comes again with the next one.
        String lastModified = SoapClient.callSoap(SoapMethod.getLastModified, (String[]) null);
        String json = SoapClient.callSoap(getRowMapper().getQuery(),
                                          lastSync);
        List<E> entityList = parseList(json);
        
        // Returning here leaves the stored timestamp unchanged, so the next sync asks again from
        // the same point.
        if (null == entityList || entityList.size() == 0)
        {
            return;
        }
        
        // The total is added before any row is stored, and advance is then called once per row.
        reporter.addTotal(entityList.size());
        
        for (E object : entityList)
        {
            // upsert data
            database.replace(getRowMapper().getTableName(),
                             null,
                             getRowMapper().toContentValues(object));
            
            // download images
            String[] paths = getRowMapper().getImagePaths(object);
            
            for (String path : paths)
            {
                // Each path is downloaded under the mapper's category name, e.g. Object.
                BHelper.downloadImage(getRowMapper().getCategory()
                        .toString(),
                                      path);
            }
            
            reporter.advance();
        }
        
        // store the server's last-modified timestamp
        syncTimestamp(activity, false, lastModified);
    }
    
    /**
     * Builds a ListLoadTask with this repository, the activity and the callback; the lock on this
     * repository covers only that construction.
     */
    public synchronized void syncInBackground(final Activity activity, final ResultCallback<List<E>> callback)
    {
        new ListLoadTask(this, activity, callback, activity);
    }
}
