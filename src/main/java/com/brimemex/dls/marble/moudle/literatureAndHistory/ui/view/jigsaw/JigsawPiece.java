/*
 * Mutable holder for one jigsaw piece: an int x/y position, an optional bitmap, and float target
 * and origin coordinates, all public and also reachable through plain getters and setters.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.jigsaw;

import android.graphics.Bitmap;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

/**
 *拼图作品数据
 */
@StabilityInferred(parameters = 0)
public final class JigsawPiece {
    public static final int $stable = 8;
    public int x;
    @Nullable
    public Bitmap bitmap;
    /**
     * Target and origin are floats while x and y are ints; nothing in this class converts between
     * them or keeps them in step.
     */
    public float targetX;
    public float targetY;
    public float originX;
    public float originY;

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    @Nullable
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final float getTargetX() {
        return this.targetX;
    }

    public final float getTargetY() {
        return this.targetY;
    }

    public final float getOriginX() {
        return this.originX;
    }

    public final float getOriginY() {
        return this.originY;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final void setY(int y) {
        this.y = y;
    }

    public final void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setTargetX(float targetX) {
        this.targetX = targetX;
    }

    public final void setTargetY(float targetY) {
        this.targetY = targetY;
    }

    public final void setOriginX(float originX) {
        this.originX = originX;
    }

    public final void setOriginY(float originY) {
        this.originY = originY;
    }

    /**
     * Declared after the accessors, but Java field order does not matter, so getY and setY still
     * read and write this field.
     */
    public int y;

}
