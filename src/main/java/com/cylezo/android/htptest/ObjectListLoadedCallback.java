/*
 * Receives the loaded object list for the daily test and builds the grid adapter from it. It then
 * hooks up item selection and the submit button, and both read the adapter this stores on the
 * fragment.
 */
package com.cylezo.android.htptest;

import com.cylezo.android.htptest.dao.ResultCallback;
import com.cylezo.android.htptest.entity.ObjectEntity;
import com.cylezo.android.htptest.gui.ObjectAdapter;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.List;

class ObjectListLoadedCallback implements ResultCallback<List<ObjectEntity>> {
    final DailyTestFragment fragment;

    ObjectListLoadedCallback(DailyTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResult(List<ObjectEntity> list) {
        // Logs every object; an empty list logs nothing and produces an empty grid.
        for (int i = 0; i < list.size(); i++) {
            BHelper.logInfo("obj:" + list.get(i).toString());
        }
        // let the grid take its full height
        fragment.gridView.setExpanded(true);
        fragment.gridAdapter = new ObjectAdapter(fragment.activity, list);
        fragment.gridView.setAdapter(fragment.gridAdapter);
        // The item listener reads fragment.gridAdapter when a click arrives, so it relies on the
        // adapter assigned just above.
        fragment.gridView.setOnItemClickListener(new ObjectItemClickListener(this));
        // attach the submit listener
        fragment.bindSubmitButton(list);
        return false;
    }
}
