/*
 * Stand-in for the Facebook Android SDK class com.facebook.FacebookSdk (the SDK is a sign-in
 * service and is not rebuilt here). It keeps the application context it is initialized with.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        // Only stores the context, while the SDK also loads the application's settings here.
        applicationContext = context.getApplicationContext();
    }
}
