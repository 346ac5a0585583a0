package com.brimemex.dls.marble.moudle.stairs.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * A rating bar whose stars up to the new rating grow and settle back when the user picks it.
 */
public class ScaleAnimationRatingBar extends BaseRatingBar {

    public ScaleAnimationRatingBar(Context context) {
        super(context);
    }

    public ScaleAnimationRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleAnimationRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void playFilledAnimation(float rating) {
        for (PartialView partialView : partialViews) {
            int index = (int) partialView.getTag();
            if (index > Math.ceil(rating)) {
                continue;
            }
            partialView.setScaleX(1.2f);
            partialView.setScaleY(1.2f);
            partialView.animate().scaleX(1f).scaleY(1f).setDuration(200L).setStartDelay(index * 15L).start();
        }
    }
}
