/*
 * Stand-in for MPAndroidChart 2.1.6's com.github.mikephil.charting.animation.Easing (the library
 * is not served by any registry): the easing names a chart animation takes.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuart
    }
}
