/*
 * Builds a layered progress drawable for a horizontal ProgressBar from one colour string, with
 * transparent background and secondary layers and a clipped primary layer in the given colour.
 */
package com.wellevia.accountsdk.widget;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;

class ProgressDrawables {
    public static Drawable createProgressDrawable(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
        // WebBaseLayout wraps this call in a try block.
        return buildProgressDrawable(0, 0, Color.parseColor(color));
    }

    private static Drawable buildProgressDrawable(int background, int secondary, int primary) {
        ShapeDrawable backgroundDrawable = new ShapeDrawable();
        backgroundDrawable.getPaint().setColor(background);

        ShapeDrawable secondaryShapeDrawable = new ShapeDrawable();
        secondaryShapeDrawable.getPaint().setColor(secondary);
        // A ClipDrawable anchored at the start edge reveals width in proportion to its level,
        // which ProgressBar sets from its progress values.
        ClipDrawable secondaryDrawable = new ClipDrawable(secondaryShapeDrawable, Gravity.START,
                ClipDrawable.HORIZONTAL);

        ShapeDrawable primaryShapeDrawable = new ShapeDrawable();
        primaryShapeDrawable.getPaint().setColor(primary);
        ClipDrawable primaryDrawable = new ClipDrawable(primaryShapeDrawable, Gravity.START,
                ClipDrawable.HORIZONTAL);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, secondaryDrawable,
                primaryDrawable});

        // These ids let ProgressBar find each layer and drive the progress and secondary layers;
        // the primary layer is last in the array, so it draws on top.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);

        return layerDrawable;
    }
}
