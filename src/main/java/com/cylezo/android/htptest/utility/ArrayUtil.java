/*
 * Tests int arrays for all zeros, such as grant results where 0 is
 * PackageManager.PERMISSION_GRANTED.
 */
package com.cylezo.android.htptest.utility;

public class ArrayUtil {

    /**
     * True when every element is 0; an empty array (a cancelled permission request) gives false.
     */
    public static boolean isAllZero(int[] values) {
        if (values.length == 0) {
            return false;
        }
        // Returns at the first value that is not zero.
        for (int value : values) {
            if (value != 0) {
                return false;
            }
        }
        return true;
    }
}
