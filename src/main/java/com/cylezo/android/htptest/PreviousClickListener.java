/*
 * Mirror of NextClickListener: it decrements the owner's pendingCate2Code and calls selectCate2
 * again with otherwise unchanged arguments.
 */
package com.cylezo.android.htptest;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    final SelectPersonDialog dialog;

    PreviousClickListener(SelectPersonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.owner.pendingCate2Code--;
        dialog.owner.selectCate2(dialog.owner.pendingPosition,
                dialog.owner.selectedCate1, dialog.owner.currentCode, false, dialog.owner.pendingCate2Code);
    }
}
