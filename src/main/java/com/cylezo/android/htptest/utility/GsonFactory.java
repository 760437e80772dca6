/*
 * Builds a new Gson per call whose Date fields use the same pattern as DateUtil's DATE_TIME, so
 * dates written by the app read back through DateUtil.
 */
package com.cylezo.android.htptest.utility;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson for the JSON the app sends. Dates go out as "yyyy-MM-dd HH:mm:ss", the form the server reads.
 */
public class GsonFactory {

    public static Gson createGson() {
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }
}
