/*
 * Lists the interaction modes a TouchImageView can be in.
 */
package com.cylezo.android.htptest.gui;

enum TouchState{
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
