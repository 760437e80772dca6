/*
 * Static helpers shared across the app. appContext, set by the activities, feeds
 * ApplicationH.getContext, and through getAppDirPath every file helper depends on it.
 * downloadImage and uploadImage move images between the server and the app's files directory, and
 * uploads go through SoapClient. The network helpers block and belong off the UI thread, and
 * appContext must be set before any path, download or upload helper runs.
 */
package com.cylezo.android.htptest.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.cylezo.android.htptest.R;
import com.facebook.AccessToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * App-wide helpers: preferences, messages, logging, and the images kept in the app's files
 * directory (downloaded from the server, uploaded to it, saved from the screen).
 */
public final class BHelper {

    /**
     * Log tag used by logInfo and logException.
     */
    private static final String TAG = "HTPTest";
    /**
     * Name of the SharedPreferences file. Renaming it would leave values saved earlier unread.
     */
    private static final String PREFERENCES = "htptest";

    /**
     * The running activity; LoadActivity and MainActivity set it in onCreate.
     */
    public static Context appContext;

    /**
     * Gives the application context to code that has no activity at hand.
     */
    public static class ApplicationH {

        /**
         * The application context of appContext, which must be set first.
         */
        public static Context getContext() {
            // Throws NullPointerException while appContext is null. The application context stays
            // valid after the activity that set appContext is gone.
            return appContext.getApplicationContext();
        }
    }

    private BHelper() {
    }

    /**
     * With isRead, returns the value stored under key, or value when nothing is stored. Otherwise
     * stores value under key and returns it.
     */
    public static String accessPreference(Context context, boolean isRead, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (isRead) {
            return preferences.getString(key, value);
        }
        // apply updates the in-memory preferences at once, so an immediate read sees the new
        // value, and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
        return value;
    }

    /**
     * index moved into 0..size-1, so it can index a list of that size.
     */
    public static int adjustIndex(int size, int index) {
        // Examples: size 5 with index 7 gives 4, and index −2 gives 0. Size 0 gives 0, which is
        // not a valid index for an empty list.
        return Math.max(0, Math.min(index, size - 1));
    }

    /**
     * Absolute path of fileName in the app's files directory.
     */
    public static String getAppDirPath(String fileName) {
        // fileName may contain "/" subfolders, which downloadImage creates as needed.
        return new File(ApplicationH.getContext().getFilesDir(), fileName).getAbsolutePath();
    }

    /**
     * The file fileName in the app dir, or null when there is none (a null name included).
     */
    private static File appDirFile(String fileName) {
        if (fileName == null) {
            return null;
        }
        File file = new File(getAppDirPath(fileName));
        // isFile rejects directories as well as missing paths.
        return file.isFile() ? file : null;
    }

    /**
     * Fetches image_url + category + "/" + fileName (image_url + fileName for the category "") and
     * saves it in the app dir under fileName. Blocks, so it runs off the UI thread. A null or empty
     * name is skipped; a failed download is logged.
     */
    public static void downloadImage(String category, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        // The category is encoded whole, so a "/" inside it is escaped. The file name keeps "/" as
        // a path separator. Category "Result" with "a b.png" becomes image_url +
        // "Result/a%20b.png".
        String folder = TextUtils.isEmpty(category) ? "" : Uri.encode(category) + "/";
        HttpURLConnection connection = null;
        try {
            String imageUrl = ApplicationH.getContext().getString(R.string.image_url);
            connection = (HttpURLConnection) new URL(imageUrl + folder + Uri.encode(fileName, "/")).openConnection();
            // Returns before any file is opened, so an older local copy survives a failed
            // download.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                logInfo("download " + category + "/" + fileName + ": HTTP " + connection.getResponseCode());
                return;
            }
            File file = new File(getAppDirPath(fileName));
            // Creates the subfolders named in fileName.
            file.getParentFile().mkdirs();
            InputStream in = connection.getInputStream();
            // Replaces any existing file of that name.
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            logException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends the file at localPath to the server, which keeps it as a Result image. Returns the name
     * the server stored it under, or "" when the file cannot be read or the upload fails. Blocks, so
     * it runs off the UI thread.
     */
    public static String uploadImage(String localPath) {
        File file = new File(localPath);
        // The buffer size comes from file.length(). A missing file gives length 0, then
        // FileInputStream throws FileNotFoundException, and the method returns "".
        byte[] content = new byte[(int) file.length()];
        try {
            InputStream in = new FileInputStream(file);
            int read = 0;
            // A single read may return fewer bytes than asked for, so reading repeats until the
            // buffer is full or the stream ends.
            while (read < content.length) {
                int n = in.read(content, read, content.length - read);
                if (n == -1) {
                    break;
                }
                read += n;
            }
            in.close();
        } catch (IOException e) {
            logException(e);
            return "";
        }
        // A fresh name per upload, so no upload overwrites another; it ends like the local file.
        String fileName = System.currentTimeMillis() + "_" + file.getName();
        // NO_WRAP keeps line breaks out of the XML parameter. The content goes as p0 and the name
        // as p1, and the server's reply text is returned unchanged.
        return SoapClient.callSoap(SoapMethod.writeFileFromString,
                Base64.encodeToString(content, Base64.NO_WRAP), fileName);
    }

    /**
     * Writes bitmap as a PNG into the app dir under fileName, replacing an older file.
     */
    public static void saveBitmap(Bitmap bitmap, String fileName) {
        try {
            OutputStream out = new FileOutputStream(getAppDirPath(fileName));
            // PNG is lossless, so the quality value 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            logException(e);
        }
    }

    /**
     * The image fileName in the app dir, or null when there is none.
     */
    public static Bitmap loadBitmap(String fileName) {
        File file = appDirFile(fileName);
        // BitmapFactory.decodeFile also returns null for a file it cannot decode.
        return file == null ? null : BitmapFactory.decodeFile(file.getPath());
    }

    /**
     * Shows the synced image at path in the app dir; a missing image clears the view.
     */
    public static void setImageFromAppDir(String path, ImageView imageView) {
        File file = appDirFile(path);
        // On a TouchImageView this also refits the image and resets the zoom to 1.
        imageView.setImageDrawable(file == null ? null : Drawable.createFromPath(file.getPath()));
    }

    /**
     * Decodes fileName from the app dir and shows it as a bitmap; a missing file clears the view.
     */
    public static void setImageFromAppDirBitmap(String fileName, ImageView imageView) {
        imageView.setImageBitmap(loadBitmap(fileName));
    }

    /**
     * Puts fragment into the container, replacing what it showed.
     */
    public static void replaceFragment(FragmentActivity activity, int containerViewId, Fragment fragment) {
        // commit applies the change on a later pass of the main thread, and throws
        // IllegalStateException once the activity has saved its state.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment)
                .commit();
    }

    /**
     * Reply text as an int, or -1 when it is no number (an empty reply after a failed call, say).
     */
    public static int parseIntSafe(String text) {
        try {
            // Catching Exception also covers null text (NullPointerException). " 42 " gives 42. A
            // reply of "-1" cannot be told apart from a failure.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isValidEmail(String email) {
        // The null check comes first because matcher(null) would throw.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when someone is logged in to Facebook.
     */
    public static boolean isFacebookLoggedIn() {
        return AccessToken.getCurrentAccessToken() != null;
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            // Flags 0 ask only for the basic PackageInfo; finding it is enough to count as
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The items with separator between them, e.g. ["A","B"] and "," give "A,B".
     */
    public static String join(List<String> items, String separator) {
        // An empty list gives "".
        return TextUtils.join(separator, items);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard unconditionally. The view supplies the window token and must
        // be attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Exception e) {
        // getStackTraceString includes the chained causes.
        Log.e(TAG, Log.getStackTraceString(e));
    }
}
