/*
 * selectCate1 builds one of these for each cate1 item it shows. It captures that item's position,
 * entity, code and multi-select flag, and turns a tap on the cate2 list into a selectCate2 call
 * with the tapped cate2 index.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.AdapterView;

import com.cylezo.android.htptest.entity.Cate1Entity;

class Cate2ItemClickListener implements AdapterView.OnItemClickListener {
    final TestDetailFragment host;

    /**
     * These values are fixed at construction, and selectCate1 sets a new listener whenever another
     * cate1 item is selected.
     */
    final int cate1Position;
    final Cate1Entity cate1Entity;
    final String cate1Code;
    final boolean multiSelect;

    Cate2ItemClickListener(TestDetailFragment host, int position, Cate1Entity cate1Item, String cate1Code, boolean multiSelect) {
        this.host = host;
        cate1Position = position;
        this.cate1Entity = cate1Item;
        this.cate1Code = cate1Code;
        // selectCate2 uses the multi-select flag to choose the cate2
        // overlay.
        this.multiSelect = multiSelect;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        host.selectCate2(cate1Position, cate1Entity, cate1Code, multiSelect, position);
    }
}
