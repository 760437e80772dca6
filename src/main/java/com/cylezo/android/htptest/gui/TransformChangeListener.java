/*
 * A callback that runs after a TouchImageView's zoom or pan changes.
 */
package com.cylezo.android.htptest.gui;

public interface TransformChangeListener {

    public abstract void onChanged();
}
