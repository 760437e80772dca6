/*
 * Bundles a view with a zoom scale, a focus point and a scale type in public mutable fields, so
 * the values can be passed around as a single object.
 */
package com.cylezo.android.htptest.gui;

import android.widget.ImageView;

class ZoomVariables{

    final TouchImageView view;
    public float scale;
    public float focusX;
    public float focusY;
    public ImageView.ScaleType scaleType;

    public ZoomVariables(TouchImageView view, float scale, float focusX, float focusY, ImageView.ScaleType scaleType){
        this.view = view;
        this.scale = scale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
    }
}
