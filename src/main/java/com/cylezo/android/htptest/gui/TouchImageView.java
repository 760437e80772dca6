/*
 * Keeps an image inside a matrix-drawn ImageView and lets gestures zoom and pan it within limits.
 * The gesture detectors and the internal touch listener, wired up by init, change matrix through
 * scaleBy and fixTranslation, and ZoomAnimation runs scaleBy once per frame. fitImageToView
 * rebuilds matrix at zoom 1 whenever the drawable or the measured size changes. The zoom lives in
 * the static currentZoom, so every instance reads and changes one shared value. setZoom copies
 * another view's zoom and focus into this view, and waits for layout when this view has no fitted
 * size yet.
 */
package com.cylezo.android.htptest.gui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView that fits its image to the view, then zooms it with a pinch or a double tap, pans it
 * with a drag and lets it glide on with a fling. Zoom 1 is the fitted size, and the image never
 * leaves the view: smaller than the view it is centred, larger it covers the view.
 */
public class TouchImageView extends ImageView {

    /**
     * Zoom of the image against its fitted size. Static, so every TouchImageView reads the zoom of
     * the one being touched.
     */
    static float currentZoom = 1f;
    /**
     * The zoom last handed on by setZoom.
     */
    public static float baseScale = 1f;

    /**
     * Zoom limits as multiples of the fitted size; scaleBy clamps currentZoom to them unless a
     * pinch asks for the wider overshoot range.
     */
    float minScale = 1f;
    float maxScale = 3f;
    // A pinch may overshoot the limits this far; on release the zoom animates back.
    float superMinScale = 0.75f * minScale;
    /**
     * Both overshoot limits are worked out once, when the fields are set (0.75 and 3.75 for the
     * defaults), so a later change to minScale or maxScale leaves them as they were.
     */
    float superMaxScale = 1.25f * maxScale;

    /**
     * Maps drawable pixels to view pixels using only scale and translation. Changes made to it
     * show only after setImageMatrix is called again.
     */
    Matrix matrix;
    /**
     * ZoomAnimation sets ANIMATE_ZOOM while it runs and NONE when it ends.
     */
    TouchState state;
    FlingAnimation fling;

    ScaleGestureDetector scaleDetector;
    GestureDetector gestureDetector;
    GestureDetector.OnDoubleTapListener doubleTapListener;
    View.OnTouchListener userTouchListener;
    /**
     * ZoomAnimation tells this listener after every step.
     */
    TransformChangeListener transformChangeListener;

    /**
     * Stays 0 until the first measure, and 0 makes fitImageToView leave the image unfitted.
     */
    int viewWidth, viewHeight;
    // Size of the image in the view at zoom 1.
    float matchViewWidth, matchViewHeight;
    // A zoom asked for before the view was laid out, applied once it is.
    ZoomVariables delayedZoom;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener(this));
        gestureDetector = new GestureDetector(context, new TouchImageViewGestureListener(this));
        matrix = new Matrix();
        // MATRIX scale type makes ImageView draw through matrix instead of fitting the image
        // itself.
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setState(TouchState.NONE);
        // Registered on super because this class's own setOnTouchListener only stores the caller's
        // listener, so the internal listener always receives the touches first.
        super.setOnTouchListener(new TouchImageViewTouchListener(this));
    }

    /**
     * The listener hears every touch after the view has handled it.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        userTouchListener = listener;
    }

    public void setOnTouchImageViewListener(TransformChangeListener listener) {
        transformChangeListener = listener;
    }

    void setState(TouchState state) {
        this.state = state;
    }

    float getImageWidth() {
        // Is 0 until fitImageToView has fitted a drawable into a measured view; setZoom relies on
        // that to tell an unready view.
        return matchViewWidth * currentZoom;
    }

    float getImageHeight() {
        return matchViewHeight * currentZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image starts fitted again. The superclass constructor gets here before init.
        if (matrix != null) {
            fitImageToView();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Refits only on a real size change, because a refit resets the zoom to 1 and would
        // otherwise undo the zoom on every measure pass.
        if (getMeasuredWidth() != viewWidth || getMeasuredHeight() != viewHeight) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
            fitImageToView();
        }
    }

    /**
     * Scales the image to fit the view, centred, at zoom 1; then applies a zoom setZoom asked for
     * before the view was laid out.
     */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        // Zero fitted sizes mark the view as not ready, and setZoom then holds its request in
        // delayedZoom.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            matchViewWidth = 0;
            matchViewHeight = 0;
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // The smaller ratio makes the whole image fit. For a 1080×1920 view and a 2000×1000
        // drawable: min(0.54, 1.92) = 0.54, which gives 1080×540.
        float fitScale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        matchViewWidth = fitScale * drawableWidth;
        matchViewHeight = fitScale * drawableHeight;
        matrix.setScale(fitScale, fitScale);
        // Centres the leftover space. Continuing the example, the offsets are 0 and (1920 − 540) /
        // 2 = 690.
        matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
        // Because currentZoom is static, this resets the zoom that every TouchImageView reads.
        currentZoom = 1f;
        if (delayedZoom != null) {
            // The field is cleared before applyZoom, so a delayed request runs only once.
            ZoomVariables zoom = delayedZoom;
            delayedZoom = null;
            applyZoom(zoom);
        }
        setImageMatrix(matrix);
    }

    /**
     * Zooms this view like view: the same zoom, with the image point at view's centre at this
     * view's centre. A view not laid out yet keeps the request until it is.
     */
    public void setZoom(TouchImageView view) {
        // currentZoom is static, so this is also the zoom of view.
        baseScale = currentZoom;
        PointF center = new PointF(0.5f, 0.5f);
        // The focus is a fraction of the image size. A view without a fitted image keeps the
        // centre (0.5, 0.5).
        if (view.getImageWidth() > 0 && view.getImageHeight() > 0) {
            float[] values = new float[9];
            view.matrix.getValues(values);
            // Works out which image point sits at view's centre. For a view width of 1080, a
            // translation of −540 and an image width of 2160: (540 + 540) / 2160 = 0.5.
            center.x = (view.viewWidth / 2f - values[Matrix.MTRANS_X]) / view.getImageWidth();
            center.y = (view.viewHeight / 2f - values[Matrix.MTRANS_Y]) / view.getImageHeight();
        }
        ZoomVariables zoom = new ZoomVariables(this, currentZoom, center.x, center.y, view.getScaleType());
        if (matchViewWidth == 0 || matchViewHeight == 0) {
            delayedZoom = zoom;
            return;
        }
        applyZoom(zoom);
        setImageMatrix(matrix);
    }

    private void applyZoom(ZoomVariables zoom) {
        // Rebuilds matrix from nothing, so any earlier pan is dropped.
        float imageWidth = matchViewWidth * zoom.scale;
        float imageHeight = matchViewHeight * zoom.scale;
        // Turns the zoom into a drawable scale. A 2000 px drawable fitted to 1080 at zoom 2 gives
        // 2160 / 2000 = 1.08.
        float scale = imageWidth / getDrawable().getIntrinsicWidth();
        matrix.setScale(scale, scale);
        // Puts the focus fraction at the view centre. fixTranslation then removes any gap this
        // leaves at an edge.
        matrix.postTranslate(viewWidth / 2f - zoom.focusX * imageWidth, viewHeight / 2f - zoom.focusY * imageHeight);
        fixTranslation();
    }

    /**
     * Scales the image by deltaScale around the focus point. The zoom stays within the limits, or
     * within the wider overshoot limits with stretchToBounds.
     */
    static void scaleBy(TouchImageView view, float deltaScale, float focusX, float focusY, boolean stretchToBounds) {
        float lowerScale = stretchToBounds ? view.superMinScale : view.minScale;
        float upperScale = stretchToBounds ? view.superMaxScale : view.maxScale;
        float originalZoom = currentZoom;
        // Clamping example: from 2.8, a delta of 1.2 gives 3.36, which is above 3, so the zoom
        // becomes 3 and the delta becomes 3 / 2.8 ≈ 1.071. With stretchToBounds the upper limit is
        // 3.75, so 3.36 stands.
        currentZoom *= deltaScale;
        if (currentZoom > upperScale) {
            currentZoom = upperScale;
            deltaScale = upperScale / originalZoom;
        } else if (currentZoom < lowerScale) {
            currentZoom = lowerScale;
            deltaScale = lowerScale / originalZoom;
        }
        // Scaling about the focus keeps that view point fixed. The recomputed delta keeps matrix
        // in step with currentZoom.
        view.matrix.postScale(deltaScale, deltaScale, focusX, focusY);
        view.fixTranslation();
    }

    /**
     * Runs the animation step on the next animation frame.
     */
    static void startAnimation(TouchImageView view, Runnable animation) {
        view.postOnAnimation(animation);
    }

    /**
     * Moves the image back into place: centred along an axis where it is smaller than the view,
     * covering the view where it is larger.
     */
    void fixTranslation() {
        float[] values = new float[9];
        // getImageWidth and getImageHeight come from currentZoom, so currentZoom must already
        // match the scale in matrix before this runs.
        matrix.getValues(values);
        float fixTransX = fixTranslation(values[Matrix.MTRANS_X], viewWidth, getImageWidth());
        float fixTransY = fixTranslation(values[Matrix.MTRANS_Y], viewHeight, getImageHeight());
        matrix.postTranslate(fixTransX, fixTransY);
    }

    private float fixTranslation(float translation, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            // A small image is centred. For a view of 1080, content of 540 and a translation of
            // 100, the result is 270 − 100 = 170.
            return (viewSize - contentSize) / 2 - translation;
        }
        if (translation > 0) {
            // A positive translation would leave a gap at the leading edge, so the image is moved
            // back to 0.
            return -translation;
        }
        if (translation < viewSize - contentSize) {
            // The translation may go no lower than viewSize − contentSize. For 1080 and 2160 that
            // is −1080, so −1200 gives a correction of +120.
            return viewSize - contentSize - translation;
        }
        return 0;
    }

    /**
     * A drag moves the image only along an axis where it is larger than the view.
     */
    float fixDragTranslation(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }
}
