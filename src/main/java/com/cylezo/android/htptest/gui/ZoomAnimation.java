/*
 * Steps the shared zoom of a TouchImageView from its value at construction toward a target over
 * ZOOM_TIME milliseconds, one step per frame. Each step picks an eased zoom for the elapsed time,
 * scales by its ratio to the current zoom through scaleBy, redraws and tells the transform
 * listener, then posts itself again until the time is up. The view's state stays ANIMATE_ZOOM from
 * construction until the last step sets NONE.
 */
package com.cylezo.android.htptest.gui;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Animates the zoom of a TouchImageView to a target zoom, keeping the focus point in place, one
 * step per animation frame.
 */
class ZoomAnimation implements Runnable {

    /**
     * Milliseconds, compared against SystemClock.uptimeMillis.
     */
    static final float ZOOM_TIME = 500f;

    final TouchImageView view;
    final float targetZoom;
    final float focusX;
    final float focusY;
    final boolean stretchToBounds;
    final float startZoom;
    final long startTime;
    final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    ZoomAnimation(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchToBounds) {
        this.view = view;
        this.targetZoom = targetZoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.stretchToBounds = stretchToBounds;
        // Taken when the animation is built, so it must be constructed just before it is first
        // posted.
        startZoom = TouchImageView.currentZoom;
        startTime = SystemClock.uptimeMillis();
        view.setState(TouchState.ANIMATE_ZOOM);
    }

    @Override
    public void run() {
        // Capped at 1, so the last step lands exactly on targetZoom.
        float elapsed = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / ZOOM_TIME);
        float zoom = startZoom + interpolator.getInterpolation(elapsed) * (targetZoom - startZoom);
        // Passes a ratio, not an absolute zoom, because scaleBy multiplies. For example, a current
        // zoom of 2 and a step zoom of 2.5 give 1.25. Clamping in scaleBy can stop the zoom short
        // of targetZoom.
        TouchImageView.scaleBy(view, zoom / TouchImageView.currentZoom, focusX, focusY, stretchToBounds);
        view.setImageMatrix(view.matrix);
        if (view.transformChangeListener != null) {
            view.transformChangeListener.onChanged();
        }
        if (elapsed < 1f) {
            TouchImageView.startAnimation(view, this);
        } else {
            view.setState(TouchState.NONE);
        }
    }
}
