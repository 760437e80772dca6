/*
 * Turns pinch gestures into zoom changes on a TouchImageView. While pinching, the view's state is
 * ZOOM, so the touch listener skips dragging. When the pinch ends, a zoom beyond the view's limits
 * animates back to the nearest limit. The zoom level is read from TouchImageView's static
 * currentZoom field, so every view of that class shares it.
 */
package com.cylezo.android.htptest.gui;

import android.view.ScaleGestureDetector;

class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{

    final TouchImageView view;

    ScaleGestureListener(TouchImageView view){
        super();
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The factor is relative to the previous scale event, not to the starting zoom, so each
        // call applies only the step since the last one.
        float deltaScale = detector.getScaleFactor();
        // Scaling happens around the pinch focus point. The trailing true is passed through to
        // scaleBy, and its meaning is defined there.
        TouchImageView.scaleBy(view, deltaScale, detector.getFocusX(), detector.getFocusY(), true);
        if (view.transformChangeListener != null)
            view.transformChangeListener.onChanged();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.setState(TouchState.ZOOM);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        // The state returns to NONE before any bounce animation starts, so drag handling can
        // resume once the animation ends.
        view.setState(TouchState.NONE);
        float targetZoom = TouchImageView.currentZoom;
        boolean animateToZoomBoundary = false;
        // The zoom may overshoot during the pinch and is corrected only here. For example, with a
        // maxScale of 3 and a currentZoom of 3.4, it animates back to 3 around the view's center.
        if (TouchImageView.currentZoom > view.maxScale) {
            targetZoom = view.maxScale;
            animateToZoomBoundary = true;
        } else if (TouchImageView.currentZoom < view.minScale) {
            targetZoom = view.minScale;
            animateToZoomBoundary = true;
        }

        if (animateToZoomBoundary) {
            ZoomAnimation scaleAnim = new ZoomAnimation(view, targetZoom, view.viewWidth / 2, view.viewHeight / 2,  true);
            TouchImageView.startAnimation(view, scaleAnim);
        }
    }

}
