/*
 * Reads this app's own versionName through the package manager.
 */
package com.cylezo.android.htptest.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppVersionUtil {

    /**
     * Installed versionName of the app, or "" when the package manager does not know it. The
     * caller's class names the log entry.
     */
    public static String getVersionName(Context context, Class<?> caller) {
        try {
            // Flags 0 ask only for the basic PackageInfo. The checked NameNotFoundException must
            // be handled even though the package is the app's own.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(caller.getSimpleName(), "Version name not found", e);
            return "";
        }
    }
}
