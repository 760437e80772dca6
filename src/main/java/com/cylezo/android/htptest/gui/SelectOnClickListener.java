/*
 * Records which row was clicked in AttachImageAdapter, then lets that adapter handle the click.
 */
package com.cylezo.android.htptest.gui;

import android.view.View;

class SelectOnClickListener implements View.OnClickListener {

    final AttachImageAdapter owner;
    final int position;

    SelectOnClickListener(AttachImageAdapter owner, int position){
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // selectedIndex is written before handleClick, so the handler already sees the clicked
        // position.
        owner.selectedIndex = position;
        owner.handleClick(view);
    }
}
