package com.brimemex.dls.marble.moudle.stairs.view.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

/**
 * One star of a rating bar: an empty star under a filled one clipped from the left, and a Lottie
 * view for the fill animation. isFilled tells whether the bar counts this star as set.
 */
public class PartialView extends FrameLayout {

    private final ImageView emptyView;
    private final ImageView filledView;
    private final ClipDrawable filledDrawable;
    private LottieAnimationView animationView;
    private boolean filled;

    public PartialView(Context context, int partialWidth, int partialHeight) {
        super(context);
        LayoutParams params = new LayoutParams(
                partialWidth > 0 ? partialWidth : LayoutParams.WRAP_CONTENT,
                partialHeight > 0 ? partialHeight : LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        emptyView = new ImageView(context);
        emptyView.setImageResource(R.drawable.dialog_ladder_star_empty);
        addView(emptyView, params);
        filledDrawable = new ClipDrawable(context.getDrawable(R.drawable.dialog_ladder_star),
                Gravity.START, ClipDrawable.HORIZONTAL);
        filledView = new ImageView(context);
        filledView.setImageDrawable(filledDrawable);
        addView(filledView, new LayoutParams(params));
        setEmpty();
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    /** Shows the whole star. */
    public void setFull() {
        filledDrawable.setLevel(10000);
    }

    /** Shows the fractional part of rating, or the whole star when rating is a whole number. */
    public void setPartialFilled(float rating) {
        float fraction = rating - (float) Math.floor(rating);
        filledDrawable.setLevel(fraction == 0f ? 10000 : (int) (fraction * 10000));
    }

    /** Shows the empty star. */
    public void setEmpty() {
        filledDrawable.setLevel(0);
    }

    /** Stops any fill animation and shows the empty star. */
    public void reset() {
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.setVisibility(GONE);
        }
        setEmpty();
    }

    /** Plays the Lottie file assetName over the star. */
    public void playAnimation(String assetName) {
        if (animationView == null) {
            animationView = new LottieAnimationView(getContext());
            addView(animationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        animationView.setVisibility(VISIBLE);
        animationView.setAnimation(assetName);
        animationView.playAnimation();
    }
}
