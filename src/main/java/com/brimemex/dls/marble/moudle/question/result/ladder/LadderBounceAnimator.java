/*
 * Makes a view visible, then runs a 5000 ms scale bounce on both axes together, growing it from
 * nothing to 1.45 and through smaller swings to rest at normal size.
 */
package com.brimemex.dls.marble.moudle.question.result.ladder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public final class LadderBounceAnimator {
    /**
     * Package-private and static; each call starts a new set without cancelling earlier ones.
     */
    static final void applyAnimator(View container) {
        container.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(container, View.SCALE_X, 0.0f, 1.45f, 0.7f, 1.2f, 1.0f, 1.1f, 1.0f, 1.05f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(container, View.SCALE_Y, 0.0f, 1.45f, 0.7f, 1.2f, 1.0f, 1.1f, 1.0f, 1.05f, 1.0f);
        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.play(scaleX).with(scaleY);
        scaleUp.setInterpolator(new OvershootInterpolator());
        scaleUp.setDuration(5000);
        scaleUp.start();
    }

}
