/*
 * Sizes and places the annotation frame once layout is done. On the first global layout pass it
 * gives the R.id.absolute frame the dialog's width and height and centres it on the anchor view's
 * window position. It then unregisters itself, so the setLayoutParams call does not make it run
 * again on later passes.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cylezo.android.htptest.R;

class AbsoluteLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CaptureHouseDialog2 dialog;
    final View view;

    AbsoluteLayoutListener(CaptureHouseDialog2 dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }


    @Override
    public void onGlobalLayout() {
        // create layout of annotate into main layout
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dialog.layoutWidth,
                dialog.layoutHeight);
        dialog.absoluteLayout = (FrameLayout) dialog.mainActivity.findViewById(R.id.absolute);
        dialog.absoluteLayout.setLayoutParams(layoutParams);

        int[] xy = new int[2];
        view.getLocationInWindow(xy);

        // Centres on the anchor's top-left corner: with a 146-pixel-wide frame and the anchor at
        // x=300, X becomes 300 - 73 = 227.
        dialog.absoluteLayout.setX((float) (xy[0] - dialog.absoluteLayout.getWidth() / 2));
        dialog.absoluteLayout.setY((float) (xy[1] - dialog.absoluteLayout.getHeight() / 2));

        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
