/*
 * Fetches the latest news into the activity. If at least one item arrived, it shows the first
 * item's shortened title and date in the menu and then wires the menu clicks.
 */
package com.cylezo.android.htptest;

import android.content.Context;
import android.widget.TextView;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.utility.SyncTask;

class LoadNewsTask extends SyncTask {
    final MainActivity activity;

    LoadNewsTask(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected boolean runSync() {
        // Stored on the activity rather than locally so that onSyncResult and other activity code
        // can read the same list.
        activity.newsList = RemoteService.getLatestNews();

        return false;
    }

    @Override
    protected boolean onSyncResult(boolean isSucess) {

        if (activity.newsList != null) {
            if (activity.newsList.size() > 0) {
                TextView menuNewsTitle = (TextView) activity.findViewById(R.id.menu_news_tvTitle);
                TextView menuRegDateTitle = (TextView) activity.findViewById(R.id.menu_news_tvRegDate);

                String title = (activity.newsList.get(0).getF_Title());
                // Titles longer than 16 characters are cut to 16 plus "...", e.g. a 20-character
                // title shows its first 16 characters and then the dots.
                if (title.length() > 16)
                    menuNewsTitle.setText(title.substring(0, 16) + "...");
                else menuNewsTitle.setText(title);

                activity.remoteNewsDate = activity.newsList.get(0).getF_RegDate() + "";
                // Keeps the first ten characters of the date text inside brackets, so the date
                // string must have at least ten characters.
                menuRegDateTitle.setText("[" + activity.remoteNewsDate.substring(0, 10) + "]");

                // Menu clicks are wired only after at least one news item has loaded; with a null
                // or empty list they are not set up here.
                activity.setupMenuClicks();
            }
        }

        return false;
    }
}
