package com.cylezo.android.htptest.gui;

import android.widget.ImageView;

/**
 * Groups a zoom scale, its focus point and scale type for one TouchImageView.
 */
class ZoomVariables{

    final com.cylezo.android.htptest.gui.TouchImageView view;
    public float scale;
    public float focusX;
    public float focusY;
    public ImageView.ScaleType scaleType;

    public ZoomVariables(com.cylezo.android.htptest.gui.TouchImageView view, float scale, float focusX, float focusY, ImageView.ScaleType scaleType){
        this.view = view;
        this.scale = scale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
    }
}
