/*
 * Forwards a tap on the cate1 list to the host's selectCate1 with the tapped position, which
 * refills the cate2 list.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.AdapterView;

class Cate1ItemClickListener implements AdapterView.OnItemClickListener {
    final TestDetailFragment host;

    Cate1ItemClickListener(TestDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        host.selectCate1(position);
    }
}
