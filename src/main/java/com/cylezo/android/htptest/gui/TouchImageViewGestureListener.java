/*
 * Maps taps, long presses and flings on a TouchImageView to zoom and pan animations. A user
 * double-tap listener, when set, is consulted first. The fling animation is stored on the view, so
 * the touch listener can cancel it on the next press.
 */
package com.cylezo.android.htptest.gui;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TouchImageViewGestureListener extends GestureDetector.SimpleOnGestureListener{

    final TouchImageView view;

    TouchImageViewGestureListener(TouchImageView view){
        super();
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        boolean consumed = false;
        if(view.doubleTapListener != null){
            consumed = view.doubleTapListener.onDoubleTap(e);
        }
        // The built-in zoom toggle runs only when no drag, pinch, fling or animation is active. In
        // that case the tap counts as consumed, whatever the user listener returned.
        if(view.state == TouchState.NONE){
            // At exactly minScale it zooms in to maxScale, and at any other zoom it returns to
            // minScale. For example, a view at 1.5 with a minScale of 1 animates to 1 around the
            // tap point.
            float targetZoom = (TouchImageView.currentZoom == view.minScale) ? view.maxScale : view.minScale;
            ZoomAnimation doubleTap = new ZoomAnimation(view, targetZoom, e.getX(), e.getY(), false);
            TouchImageView.startAnimation(view, doubleTap);
            consumed = true;
        }
        return consumed;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        if(view.doubleTapListener != null){
            return view.doubleTapListener.onDoubleTapEvent(e);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        view.performLongClick();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling that is still running is cancelled first, so two flings never move the image at
        // once.
        if (view.fling != null)
            view.fling.cancel();
        view.fling = new FlingAnimation(view, (int) velocityX, (int) velocityY);
        TouchImageView.startAnimation(view, view.fling);
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (view.doubleTapListener != null) {
            return view.doubleTapListener.onSingleTapConfirmed(e);
        }
        // Without a user listener, a confirmed single tap becomes a regular click on the view.
        return view.performClick();
    }
}
