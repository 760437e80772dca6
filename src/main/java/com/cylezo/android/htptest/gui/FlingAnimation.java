/*
 * Built with the release velocity, it puts the view into FLING, reads the image's current
 * translation from the view's matrix, and starts an OverScroller fling bounded so the image edges
 * stay at or beyond the view edges. Each run moves the matrix by the scroller's step since the
 * last frame, clamps it with fixTranslation, applies it, notifies the listener and reschedules
 * itself through TouchImageView.startAnimation. cancel and the finished check share the view's
 * state field with TouchImageView. The view's fling reference decides whether this animation may
 * reset that state.
 */
package com.cylezo.android.htptest.gui;

import android.graphics.Matrix;
import android.widget.OverScroller;

/**
 * Lets the image of a TouchImageView glide on after a fling, slowing down, one step per animation
 * frame, within the range where the image still covers the view.
 */
class FlingAnimation implements Runnable {

    final TouchImageView view;
    OverScroller scroller;
    /**
     * Last position applied to the matrix. Each frame moves by the difference, so any translation
     * made elsewhere is kept.
     */
    int currX, currY;

    FlingAnimation(TouchImageView view, int velocityX, int velocityY) {
        this.view = view;
        view.setState(TouchState.FLING);
        scroller = new OverScroller(view.getContext());
        float[] values = new float[9];
        view.matrix.getValues(values);
        int startX = (int) values[Matrix.MTRANS_X];
        int startY = (int) values[Matrix.MTRANS_Y];
        int minX = startX, maxX = startX, minY = startY, maxY = startY;
        // Along an axis where the image is no larger than the view it does not move.
        if (view.getImageWidth() > view.viewWidth) {
            // E.g. view 1000 wide, image 1500: minX is -500 and maxX 0, so the left edge may
            // travel from 0 to -500.
            minX = view.viewWidth - (int) view.getImageWidth();
            maxX = 0;
        }
        if (view.getImageHeight() > view.viewHeight) {
            minY = view.viewHeight - (int) view.getImageHeight();
            maxY = 0;
        }
        // On an axis whose bounds both equal the start, the fling stays fixed there.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        currX = startX;
        currY = startY;
    }

    /**
     * Stops the fling where it is.
     */
    void cancel() {
        if (scroller != null) {
            view.setState(TouchState.NONE);
            scroller.forceFinished(true);
        }
    }

    @Override
    public void run() {
        if (scroller.isFinished()) {
            // A fling that ran out ends its state; a cancelled or replaced one left it already.
            if (view.fling == this && view.state == TouchState.FLING) {
                view.setState(TouchState.NONE);
            }
            // Clearing the scroller makes a later cancel do nothing.
            scroller = null;
            return;
        }
        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // Relative move: going from 40 to 25 posts -15 on x.
            view.matrix.postTranslate(newX - currX, newY - currY);
            currX = newX;
            currY = newY;
            // Clamps the translation again after the move.
            view.fixTranslation();
            view.setImageMatrix(view.matrix);
            if (view.transformChangeListener != null) {
                view.transformChangeListener.onChanged();
            }
            // Queues the next frame.
            TouchImageView.startAnimation(view, this);
        }
    }
}
