/*
 * Small resource helpers: random numeric ids and looking up string resources by name at run time.
 */
package com.cylezo.android.htptest.utility;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Locale;

public class ResourceUtil {

    private static final SecureRandom random = new SecureRandom();

    /**
     * Ten random decimal digits, e.g. "0482915736".
     */
    public static String generateRandomId() {
        // nextDouble is below 1, so the product has at most ten digits and %010d pads shorter
        // values. For example, 0.0482915736 × 10^10 = 482915736, which becomes "0482915736".
        return String.format(Locale.US, "%010d", (long) (random.nextDouble() * 10000000000L));
    }

    /**
     * Value of the string resource with this name, e.g. "color_point_34" for R.string.color_point_34.
     * An unknown name throws Resources.NotFoundException.
     */
    public static String getStringResource(Context context, String name) {
        // Returns 0 for an unknown name, and getString(0) then throws.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getString(id);
    }
}
