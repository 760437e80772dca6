/*
 * Opens the detail page for a tapped inbox row.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.AdapterView;

import com.cylezo.android.htptest.utility.BHelper;

class QaItemClickListener implements AdapterView.OnItemClickListener {
    final QaInboxFragment owner;

    QaItemClickListener(QaInboxFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BHelper.logInfo("selected item idx:" + position + " of: " + owner.qaList.size() + " items");
        // Row position 1 maps to qaList entry 0; QaDetailFragment reads this static to pick the
        // post.
        QaInboxFragment.selectedPos = position - 1;
        // The detail page receives the inbox's own list object.
        BaseTestFragment.mainActivity.openFragment(new QaDetailFragment(owner.qaList));
    }
}
