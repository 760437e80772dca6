/*
 * Opens the payment upload page for a tapped history row.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryListFragment fragment;

    ItemClickListener(HistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HistoryListFragment.selectedIndex = position;
        // The row at position 1 maps to historyList index 0, while selectedIndex keeps the
        // unshifted position.
        BaseTestFragment.mainActivity.openFragment(new UploadPaymentFragment(HistoryListFragment.historyList.get(position - 1)));
    }
}
