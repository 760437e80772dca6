/*
 * Runs one job on AsyncTask's background executor behind a spinner the user cannot dismiss, then
 * reports the outcome on the main thread. Building a subclass is all it takes to start it: the
 * constructor posts execute() to the main looper, onPreExecute shows the dialog, doInBackground
 * calls runSync, and onPostExecute removes the dialog before calling onSyncResult. Each instance
 * runs only once, because AsyncTask refuses a second execute.
 */
package com.cylezo.android.htptest.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.cylezo.android.htptest.R;

/**
 * Background job that starts itself, like dao.BaseLoadTask: runSync runs off the UI thread behind a
 * blocking progress dialog, and its result goes to onSyncResult on the UI thread.
 */
public abstract class SyncTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Read by onPreExecute for the text and the dialog, and cleared in onPostExecute, so nothing
     * may use it once the result has arrived.
     */
    private Context context;
    private ProgressDialog progressDialog;

    public SyncTask(Context context) {
        this.context = context;
        // Subclasses set their fields after this constructor returns, so the task is started from
        // the UI thread's queue, once the whole constructor chain has run.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
    }

    /**
     * The background work; true when it succeeded.
     */
    protected abstract boolean runSync();

    /**
     * Shows the outcome on the UI thread. The return value is the subclass's own: the task does not
     * read it.
     */
    protected abstract boolean onSyncResult(boolean success);

    @Override
    protected void onPreExecute() {
        String waitText = context.getString(R.string.async_task_please_wait);
        progressDialog = ProgressDialog.show(context, null, waitText, true);
        progressDialog.setCancelable(false);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return runSync();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // The dialog goes first, so a dialog or page that onSyncResult opens is not covered by it.
        progressDialog.dismiss();
        progressDialog = null;
        // Dropping the context lets the activity be collected once the task ends.
        context = null;
        onSyncResult(success);
    }
}
