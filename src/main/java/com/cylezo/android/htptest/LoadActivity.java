/*
 * Shows the loading layout, applies the app locale, stores this activity as the shared context in
 * BHelper and starts LoadDataTask with a LoadCompleteCallback built around this activity.
 */
package com.cylezo.android.htptest;

import android.app.Activity;
import android.os.Bundle;

import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.DateUtil;

public class LoadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_load);
        DateUtil.setAppLocale(this);
        BHelper.appContext = this;
        LoadCompleteCallback callback = new LoadCompleteCallback(this, this);

        new LoadDataTask(this, LoadActivity.this, callback, this);
    }

}
