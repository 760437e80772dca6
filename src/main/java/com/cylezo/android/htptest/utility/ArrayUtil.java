package com.cylezo.android.htptest.utility;

public class ArrayUtil {

    /**
     * True when every element is 0; an empty array gives true.
     */
    public static boolean isAllZero(int[] values) {
        for (int value : values) {
            if (value != 0) {
                return false;
            }
        }
        return true;
    }
}
