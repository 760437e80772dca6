/*
 * Routes every touch on a TouchImageView through its pinch and gesture detectors, then pans the
 * image matrix while the view is in a drag-capable state. The state field is shared with the
 * gesture and scale listeners, which set ZOOM and FLING. After each event the matrix is applied
 * and the user touch and transform-change listeners are notified.
 */
package com.cylezo.android.htptest.gui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchImageViewTouchListener implements View.OnTouchListener{

    final TouchImageView view;
    private PointF lastPoint;

    TouchImageViewTouchListener(TouchImageView view){
        this.view = view;
        this.lastPoint = new PointF();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The detectors run first, so a pinch can switch the state to ZOOM before the state check
        // below, which then skips panning.
        view.scaleDetector.onTouchEvent(event);
        view.gestureDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());

        if (view.state == TouchState.NONE || view.state == TouchState.DRAG || view.state == TouchState.FLING) {
            switch (event.getActionMasked()) {
                // A new press stops any running fling, so the finger takes over the image
                // immediately.
                case MotionEvent.ACTION_DOWN:
                    lastPoint.set(curr);
                    if (view.fling != null)
                        view.fling.cancel();
                    view.setState(TouchState.DRAG);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (view.state == TouchState.DRAG) {
                        // For example, a last point of (100, 50) and a current point of (130, 45)
                        // give a raw delta of (30, -5). fixDragTranslation then adjusts it against
                        // the view and image sizes.
                        float deltaX = curr.x - lastPoint.x;
                        float deltaY = curr.y - lastPoint.y;
                        float fixTransX = view.fixDragTranslation(deltaX, view.viewWidth, view.getImageWidth());
                        float fixTransY = view.fixDragTranslation(deltaY, view.viewHeight, view.getImageHeight());
                        view.matrix.postTranslate(fixTransX, fixTransY);
                        // A second correction runs on the whole matrix after the translation, to
                        // keep the image within the bounds that fixTranslation enforces.
                        view.fixTranslation();
                        // The last point moves only while dragging, so each move event applies
                        // just the distance since the previous move.
                        lastPoint.set(curr.x, curr.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    view.setState(TouchState.NONE);
                    break;
            }
        }

        view.setImageMatrix(view.matrix);

        if (view.userTouchListener != null) {
            view.userTouchListener.onTouch(v, event);
        }

        if (view.transformChangeListener != null) {
            view.transformChangeListener.onChanged();
        }

        // Returning true keeps the whole touch stream coming to this listener, including every
        // move and up event.
        return true;
    }
}
