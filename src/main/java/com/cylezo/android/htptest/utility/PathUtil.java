/*
 * Turns a picked image's Uri into a file path, directly for file Uris and through a content
 * resolver query otherwise.
 */
package com.cylezo.android.htptest.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class PathUtil {

    /**
     * File path of a picked image: the path of a file Uri, or the data column the content provider
     * gives for a content Uri. Null when the provider has no path for it.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.MediaColumns.DATA};
        // query may return null, for example when no provider answers for the Uri.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider's result has no data column. An
                // empty cursor leaves the path null.
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
