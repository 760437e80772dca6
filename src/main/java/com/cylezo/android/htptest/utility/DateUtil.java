/*
 * Formats and parses date texts in fixed US patterns, and pins the app to the en-US locale. The
 * writers produce year-first, zero-padded texts. parse tries PARSE_FORMATS in order, strictly, and
 * formatTimestamp and parseDateTime build on it with their own fallbacks for text that matches
 * none.
 */
package com.cylezo.android.htptest.utility;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the app. They are zero-padded and year first, so comparing them as strings orders
 * them by time.
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    /**
     * HH is the 24-hour clock (00–23).
     */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * hh is the 12-hour clock (01–12); the marker a supplies AM or PM.
     */
    private static final String DATE_TIME_AM_PM = "yyyy-MM-dd hh:mm:ss a";

    /**
     * Forms a server date may come in, tried in order by parseDateTime.
     */
    private static final String[] PARSE_FORMATS = {
            DATE_TIME_AM_PM, "yyyy-MM-dd HH:mm:ss.S", DATE_TIME, "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", DATE
    };

    /**
     * The app's texts are English: the app runs in en-US whatever the device locale, which also keeps
     * the digits of dates and numbers ASCII.
     */
    public static void setAppLocale(Context context) {
        Locale locale = Locale.US;
        // Changes the default locale for the whole process, which any formatter created without an
        // explicit locale will use.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // Resources read after this use en-US. Views inflated earlier keep their text.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Today, e.g. "2016-05-01".
     */
    public static String getCurrentDate() {
        // A new formatter on every call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(DATE, Locale.US).format(new Date());
    }

    /**
     * Now, e.g. "2016-05-01 14:05:09".
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date());
    }

    /**
     * Now on the 12-hour clock, e.g. "2016-05-01 02:05:09 PM".
     */
    public static String getCurrentDateTimeAmPm() {
        return new SimpleDateFormat(DATE_TIME_AM_PM, Locale.US).format(new Date());
    }

    /**
     * A server date such as "2016-05-01 14:05:09.0" shown as "2016-05-01 14:05:09". Text that is no
     * date comes back unchanged.
     */
    public static String formatTimestamp(String timestamp) {
        Date date = parse(timestamp);
        if (date == null) {
            return timestamp;
        }
        // The fraction is dropped. A text with a zone offset comes out in the device's default
        // time zone.
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(date);
    }

    /**
     * Parses the forms in PARSE_FORMATS, formatTimestamp's output included. Text that is no date
     * gives the start of 1970, so it sorts as the oldest.
     */
    public static Date parseDateTime(String dateTime) {
        Date date = parse(dateTime);
        return date != null ? date : new Date(0);
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : PARSE_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Strict parsing rejects out-of-range fields, such as month 13 or hour 14 under hh,
            // instead of rolling them over.
            format.setLenient(false);
            try {
                // parse(String) stops where the pattern ends and ignores the rest of the text, so
                // order matters. The AM/PM form comes first, because the 24-hour form would read
                // "02:05:09 PM" and drop the PM. The bare date comes last, because it matches the
                // start of every form.
                return format.parse(text.trim());
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }
}
