/*
 * Hides the soft keyboard when the compose page's background layout is tapped. It asks the input
 * method service of the static main activity, using the window token of the stored layout.
 */
package com.cylezo.android.htptest;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

class QaComposeLayoutClickListener implements View.OnClickListener {
    final LinearLayout layout;
    final QaComposeFragment owner;


    QaComposeLayoutClickListener(QaComposeFragment qaComposeFragment, LinearLayout linearLayout) {
        this.owner = qaComposeFragment;
        this.layout = linearLayout;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) BaseTestFragment.mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The layout's token points the hide request at the window that contains the compose page.
        imm.hideSoftInputFromWindow(layout.getWindowToken(), 0);
    }
}
