package com.cylezo.android.htptest.utility;

/**
 * Preference keys of the paid test, used through their name() with BHelper.accessPreference.
 */
public enum TestResultField {
    /**
     * "true" once the test is paid for, until the answers are saved.
     */
    IS_PAID,
    /**
     * Id of the submission whose photos are uploaded, as decimal text; "0" when none is pending.
     */
    IS_UPLOADED_IMAGE,
    /**
     * Price text of the paid test.
     */
    AMOUNT
}
