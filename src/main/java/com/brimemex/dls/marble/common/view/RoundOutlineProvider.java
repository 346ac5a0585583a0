/*
 * Builds the view outline for a RoundImageView2 from its superclass corner radii, so an elevated
 * view casts a shadow shaped like its rounded corners; RoundImageView2.updateOutlineProvider
 * installs it when elevation is above zero.
 */
package com.brimemex.dls.marble.common.view;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundOutlineProvider extends ViewOutlineProvider {
    private final RoundImageView2 owner;

    public RoundOutlineProvider(RoundImageView2 owner) {
        this.owner = owner;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Uniform corners use a plain rounded rectangle; otherwise the per-corner radii, clockwise
        // from top left, go into a path that is set as a convex outline.
        if (owner.hasUniformRadius()) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), RoundImageView2.getOutlineRadius(owner));
        } else {
            Path path = new Path();
            path.addRoundRect(0f, 0f, (float) view.getWidth(), (float) view.getHeight(),
                    new float[]{
                            RoundImageView2.getTopLeftCornerX(owner),
                            RoundImageView2.getTopLeftCornerY(owner),
                            RoundImageView2.getTopRightCornerX(owner),
                            RoundImageView2.getTopRightCornerY(owner),
                            RoundImageView2.getBottomRightCornerX(owner),
                            RoundImageView2.getBottomRightCornerY(owner),
                            RoundImageView2.getBottomLeftCornerX(owner),
                            RoundImageView2.getBottomLeftCornerY(owner)
                    }, Path.Direction.CW);
            outline.setConvexPath(path);
        }
    }
}
