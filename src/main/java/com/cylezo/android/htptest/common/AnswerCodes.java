/*
 * Static helpers for answer codes: lookupCode maps a code to its index within its group. Two more
 * methods read and write the daily answer code in preferences through BHelper.accessPreference,
 * and one returns the store link text.
 */
package com.cylezo.android.htptest.common;

import android.app.Activity;

import com.cylezo.android.htptest.utility.BHelper;

import java.util.HashMap;

public class AnswerCodes {

    /**
     * Maps an answer code to its index within its group, or -1 for a code not listed. The map is
     * rebuilt on every call.
     */
    public static int lookupCode (String answerCode) {
        HashMap<String, Integer> map = new HashMap<>();
        // Three groups reuse the same index range: p-codes 0 to 10, t-codes 0 to 4, h-codes 0 to
        // 6. Indices do not follow letter order, so lookupCode("hc") returns 4 while "hd" returns
        // 2.
        map.put("ph", 0);
        map.put("pa", 1);
        map.put("pc", 2);
        map.put("pd", 3);
        map.put("pe", 4);
        map.put("pf", 5);
        map.put("pg", 6);
        map.put("pi", 7);
        map.put("pb", 8);
        map.put("pk", 9);
        map.put("pm", 10);
        map.put("ta", 0);
        map.put("tb", 1);
        map.put("tc", 2);
        map.put("td", 3);
        map.put("te", 4);
        map.put("ha", 0);
        map.put("hb", 1);
        map.put("hd", 2);
        map.put("he", 3);
        map.put("hc", 4);
        map.put("hg", 5);
        map.put("hf", 6);
        BHelper.logInfo("key:"+answerCode);
        // A key not listed gives null, returned as -1.
        Integer value = map.get(answerCode);
        BHelper.logInfo("val:"+value);
        return value != null ? value : -1;
    }

    public static String getPlayStoreLink() {
        // Starts with a newline so the text can be appended after other text.
        return "\nApp on Google Play:https://play.google.com/store/apps/details?id=com.cylezo.android.htptest";
    }

    public static String getDailyAnswerCode(Activity activity) {
        // Reads with the flag true, while setDailyAnswerCode writes with false under the same key,
        // DAILY_ANSWER_CODE.
        return BHelper.accessPreference(activity, true, "DAILY_ANSWER_CODE", "");
    }

    public static void setDailyAnswerCode(Activity activity, String answerCode) {
        BHelper.accessPreference(activity, false, "DAILY_ANSWER_CODE", answerCode);
    }

}
