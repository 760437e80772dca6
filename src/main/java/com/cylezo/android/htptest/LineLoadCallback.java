/*
 * Receives the loaded lines, builds the list adapter from them and attaches the item and next-step
 * listeners. The same list instance goes to NextStepClickListener, so the adapter's selected index
 * maps straight into it.
 */
package com.cylezo.android.htptest;

import com.cylezo.android.htptest.dao.ResultCallback;
import com.cylezo.android.htptest.entity.LineEntity;
import com.cylezo.android.htptest.gui.LineAdapter;

import java.util.List;

class LineLoadCallback implements ResultCallback<List<LineEntity>> {
    final TestDetailFragment2 fragment;

    LineLoadCallback(TestDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResult(List<LineEntity> lines) {
        fragment.lineAdapter = new LineAdapter(BaseTestFragment.mainActivity, lines);
        fragment.lineListView.setAdapter(fragment.lineAdapter);
        fragment.lineListView.setOnItemClickListener(new LineItemClickListener(this));
        fragment.nextButton.setOnClickListener(new NextStepClickListener(this, lines));
        return false;
    }
}
