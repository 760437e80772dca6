package com.cylezo.android.htptest.dao;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.List;
import java.util.Locale;

/**
 * AsyncTask that shows a blocking progress dialog while loadData runs, then hands the result to
 * the callback.
 */
public abstract class BaseLoadTask<T> extends AsyncTask<Void, Long, T> {

    protected long totalCount = 0;
    protected long completedCount = 0;

    protected ProgressTracker progressTracker = new AsyncProgressTracker(this);
    private ProgressDialog progressDialog;

    private Context context;
    private ResultCallback<T> callback;


    public BaseLoadTask(Context context, ResultCallback<T> callback) {
        this.context = context;
        this.callback = callback;
        // Subclasses set their fields after this constructor returns, so the task is started from
        // the UI thread's queue, once the whole constructor chain has run. Construct with a
        // non-null context.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
    }


    /**
     * Runs the load in the background; the callback is triggered in
     * onPostExecute when it has finished.
     */
    @Override
    protected T doInBackground(Void... param) {
        return loadData();
    }

    protected abstract T loadData();

    @Override
    protected void onPostExecute(T result) {
        // The callback's return value decides whether default feedback is shown: a toast for
        // Boolean results, a size log for lists.
        boolean callResultHandler = callback.onResult(result);
        if (callResultHandler) {
            if (result instanceof Boolean) {
                String msg = (Boolean) result ? "Success" : "Error";
                BHelper.showToastText(context, msg);
            } else if (result instanceof List) {
                List resultList = (List) result;
                BHelper.logInfo("List size: " + resultList.size());
            }
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Dropping the context lets the activity be collected once the task ends. No progress
        // update may arrive after this.
        progressDialog = null;
        context = null;
        super.onPostExecute(result);
    }



    @Override
    protected void onPreExecute() {
        String syncingText = context.getString(R.string.async_task_please_wait);
        progressDialog = ProgressDialog.show(context, null, syncingText, true);
        // Non-cancelable, so the user cannot dismiss the dialog mid-load.
        progressDialog.setCancelable(false);
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Long... p) {
        updateProgress(p);
    }

    protected void updateProgress(Long... p) {
        // Expects two values, processed then total. For example, 3 and 10 show "<syncing text>
        // [3/10]".
        long processed = p[0];
        long total = p[1];
        String syncingText = context.getString(R.string.async_task_syncing);
        // Locale.US keeps the digits ASCII whatever the device locale.
        String dialogMsg = String.format(Locale.US, "%s [%d/%d]", syncingText, processed, total);
        progressDialog.setMessage(dialogMsg);
        super.onProgressUpdate(p);
    }

    // Lets the progress tracker publish progress from outside the task.
    void publishProgressValues(Long... values) {
        publishProgress(values);
    }
}
