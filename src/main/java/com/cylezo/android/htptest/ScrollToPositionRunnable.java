/*
 * scrollToPosition runs this after a short delay. It jumps the list to the position only when that
 * row lies outside the visible range.
 */
package com.cylezo.android.htptest;

import org.lucasr.twowayview.TwoWayView;

class ScrollToPositionRunnable implements Runnable {

    final TestDetailFragment host;
    final TwoWayView view;
    final int position;

    ScrollToPositionRunnable(TestDetailFragment host, TwoWayView view, int position) {
        this.host = host;
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        // The last visible row counts as outside. With rows 2 to 6 visible, position 6 jumps and
        // position 4 stays put.
        if (view.getFirstVisiblePosition() > position ||
                view.getLastVisiblePosition() <= position) {
            view.setSelection(position);
        }
    }
}
