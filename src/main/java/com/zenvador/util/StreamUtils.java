/*
 * Static helpers for text and stream work: splitting a line on a separator outside double quotes,
 * opening the first entry of a zip stream, copying one stream into another and reading a whole
 * stream as text. Failures in the zip and copy helpers are rethrown unchanged through
 * rethrowUnchecked, so checked IOExceptions reach callers without being declared.
 */
package com.zenvador.util;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@SuppressWarnings({"unused", "WeakerAccess"})
class StreamUtils {

    private static final String TAG = StreamUtils.class.getSimpleName();

    // Quote characters only toggle insideQuotes and stay in the output, and separators between
    // quotes are kept. Empty pieces are dropped and each piece is trimmed, so with ',' the input
    // a,"b,c",,d gives a, "b,c" and d.
    public static List<String> splitOutsideQuotes(String str, char splitChar) {
        List<String> list = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        char[] chars = str.toCharArray();
        boolean insideQuotes = false;

        for (int i = 0; i < str.length(); i++) {
            if(chars[i] == '\"') {
                if (!insideQuotes) {
                    insideQuotes = true;
                } else {
                    insideQuotes = false;
                }
            }

            if(chars[i] == splitChar && !insideQuotes) {
                if(sb.length() > 0) {
                    list.add(sb.toString().trim());
                    sb = new StringBuilder();
                }
            }else {
                sb.append(chars[i]);
            }
        }

        if(sb.length() > 0)
            list.add(sb.toString().trim());

        return list;
    }

    // Returns the stream positioned at its first entry, or null when the input holds no entries.
    public static ZipInputStream openZipStream(InputStream inStream){
        ZipInputStream zis = null;

        try {
            zis = new ZipInputStream(inStream);
            ZipEntry ze = zis.getNextEntry();
            if(ze != null) {
                Log.w(TAG, "extracting file: '" + ze.getName() + "'...");
            }else{
                zis = null;
            }
        } catch (Throwable t) {
            StreamUtils.<RuntimeException>rethrowUnchecked(t);
        }
        return zis;
    }

    public static void copyStream(InputStream is, OutputStream os){
        // Both streams are closed, on success and on failure, so callers must not use them
        // afterwards.
        try (InputStream in = is; OutputStream out = os) {
            byte[] buffer = new byte[1024];
            // Stops at end of stream, when read returns -1.
            for (int len; (len = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (Throwable t) {
            StreamUtils.<RuntimeException>rethrowUnchecked(t);
        }
    }

    public static String readAllText(InputStream stream){
        // The \A delimiter matches only at the start of input, so next returns everything; an
        // empty stream makes next throw NoSuchElementException.
        return new Scanner(stream).useDelimiter("\\A").next();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
