/*
 * Holds an image's bounding Rect and its horizontal and vertical scale; both scales start at
 * INVALID_SCALE until setScale runs, so callers can tell an unset scale from a real one.
 */
package com.brimemex.dls.marble.moudle.browseImage.bean;

import android.graphics.Rect;

public class BaseImageBounds {

    /**
     * Integer.MIN_VALUE widened to float is exactly representable, so comparing a scale field
     * against this constant stays reliable.
     */
    public static final int INVALID_SCALE = Integer.MIN_VALUE;

    protected float scaleX = INVALID_SCALE;
    protected float scaleY = INVALID_SCALE;
    protected Rect bounds;

    public BaseImageBounds() {}

    public Rect getBounds() {
        return this.bounds;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

}
