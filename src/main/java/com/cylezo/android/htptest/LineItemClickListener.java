/*
 * Item click listener for the line list: it records the clicked position on the fragment's
 * adapter, where NextStepClickListener later reads it.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.AdapterView;

class LineItemClickListener implements AdapterView.OnItemClickListener {
    final LineLoadCallback callback;

    LineItemClickListener(LineLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        callback.fragment.lineAdapter.setSelectedIndex(position);
        // Sets the shared MainActivity.unsavedChangesFlag on every line click.
        MainActivity.unsavedChangesFlag = 1;
    }
}
